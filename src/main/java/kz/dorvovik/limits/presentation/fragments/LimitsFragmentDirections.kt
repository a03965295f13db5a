/*
 * Builds the navigation action from the limits screen to the set-limit screen, carrying a card uid
 * and a Limit. The arguments bundle is rebuilt on each read. Limit is stored as a Parcelable or a
 * Serializable, depending on which interface its class implements.
 */
package kz.dorvovik.limits.presentation.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.dorvovik.limits.api.network.dto.Limit
import kz.dorvovik.limits.presentation.R

public class LimitsFragmentDirections private constructor() {
  private data class ActionLimitsFragmentToSetLimitFragment(
    public val argCardUid: String?,
    public val argLimit: Limit?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_limitsFragment_to_setLimitFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("arg_card_uid", this.argCardUid)
        // These checks test the class, not the instance, so a null argLimit is still put under the
        // key; if Limit implements neither interface, every read of arguments throws.
        if (Parcelable::class.java.isAssignableFrom(Limit::class.java)) {
          result.putParcelable("arg_limit", this.argLimit as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Limit::class.java)) {
          result.putSerializable("arg_limit", this.argLimit as Serializable?)
        } else {
          throw UnsupportedOperationException(Limit::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionLimitsFragmentToSetLimitFragment(
      argCardUid: String?,
      argLimit: Limit?
    ): NavDirections = ActionLimitsFragmentToSetLimitFragment(argCardUid, argLimit)
  }
}
