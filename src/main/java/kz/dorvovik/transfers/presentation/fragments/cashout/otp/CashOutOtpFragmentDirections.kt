/*
 * Describes the single navigation action from the cash-out OTP screen to the finish screen. It
 * pairs the action id with a Bundle that holds a success flag and an optional sum. The outer class
 * cannot be instantiated, and its companion function builds the action.
 */
package kz.dorvovik.transfers.presentation.fragments.cashout.otp

import android.os.Bundle
import androidx.navigation.NavDirections
import kz.dorvovik.transfers.R

public class CashOutOtpFragmentDirections private constructor() {
  public data class ActionCashOutOtpFragmentToCashOutFinishFragment(
    public val result: Boolean,
    public val sum: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cashOutOtpFragment_to_cashOutFinishFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("result", this.result)
        result.putString("sum", this.sum)
        return result
      }
  }

  public companion object {
    /**
     * Takes sum before result, which is the reverse of the data class's constructor order, and
     * passes null sum through to the Bundle.
     */
    public fun actionCashOutOtpFragmentToCashOutFinishFragment(sum: String?, result: Boolean):
        NavDirections = ActionCashOutOtpFragmentToCashOutFinishFragment(result, sum)
  }
}
