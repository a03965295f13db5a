/*
 * Navigation action to the conditions web view, whose argument bundle always carries a null
 * targetUrl and whose action id is 0.
 */
package kz.dorvovik.bonus.presentation

import android.os.Bundle
import androidx.navigation.NavDirections

class BonusMainFragmentDirections private constructor() {
  class ActionBonusMainFragmentToConditionsWebViewFragment : NavDirections {
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("targetUrl", null)
        return result
      }

    override val actionId: Int
      get() = 0

    /**
     * Instances carry no state, so any two of this class are equal, and the hash stays consistent
     * by returning the fixed actionId.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionBonusMainFragmentToConditionsWebViewFragment) return false
      return true
    }

    // The target URL is always null here, so it adds nothing to the hash.
    override fun hashCode(): Int = actionId

    override fun toString(): String = "ActionBonusMainFragmentToConditionsWebViewFragment(targetUrl=null)"
  }

  public companion object
}
