/*
 * Describes the navigation from the SMS step to the finish screen. The companion factory builds a
 * data-class action, and that action packs result, sum and phone into a Bundle under the
 * navigation action id.
 */
package kz.dorvovik.transfers.presentation.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import kz.dorvovik.transfers.presentation.R

class TransferSmsFragmentDirections private constructor() {
  data class ActionTransferSmsFragmentToTransferFinishFragment(
    public val result: Boolean = true,
    public val sum: String?,
    public val phone: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_transferSmsFragment_to_transferFinishFragment

    /**
     * A new Bundle is built on every read, with keys named after the properties.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("result", this.result)
      result.putString("sum", this.sum)
      result.putString("phone", this.phone)
      return result
    }
  }

  public companion object {
    /**
     * Result is not a parameter here, so it always keeps its default of true.
     */
    public fun actionTransferSmsFragmentToTransferFinishFragment(sum: String?, phone: String?):
        NavDirections = ActionTransferSmsFragmentToTransferFinishFragment(sum = sum, phone = phone)
  }
}
