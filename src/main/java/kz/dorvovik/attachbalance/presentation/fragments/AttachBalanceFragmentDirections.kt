/*
 * Describes the navigation action from the attach-balance screen to its result screen. It is a
 * NavDirections whose bundle carries an OTP mode string and the page origin under fixed keys.
 */
package kz.dorvovik.attachbalance.presentation.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import kz.dorvovik.attachbalance.presentation.R

public class AttachBalanceFragmentDirections private constructor() {
  public data class ActionAttachBalanceFragmentToAttachBalanceResultFragment(
    public val argOtpMode: String = "otp_mode_attach",
    public val argPageFrom: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_attachBalanceFragment_to_attachBalanceResultFragment

    /**
     * Builds a new Bundle on every read, putting both strings, including the default OTP mode when
     * none was given.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
            result.putString("arg_otp_mode", this.argOtpMode)
            result.putString("arg_page_from", this.argPageFrom)
        return result
      }
  }

  public companion object {
    /**
     * The factory exposes only argPageFrom, so directions made through it always carry argOtpMode
     * "otp_mode_attach".
     */
    public fun actionAttachBalanceFragmentToAttachBalanceResultFragment(argPageFrom: String): NavDirections =
        ActionAttachBalanceFragmentToAttachBalanceResultFragment(argPageFrom = argPageFrom)
  }
}
