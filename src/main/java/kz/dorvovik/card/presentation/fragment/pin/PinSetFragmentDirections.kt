/*
 * Builds the navigation action from the PIN-set screen to the OTP screen, carrying one string
 * under the "pin" bundle key; PinSetFragment passes the view state's token here.
 */
package kz.dorvovik.card.presentation.fragment.pin

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import kz.dorvovik.card.presentation.R

public class PinSetFragmentDirections private constructor() {
  private data class ActionPinSetFragmentToPinSetOtpFragment(
    public val pin: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_pin_set_fragment_to_pin_set_otp_fragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        // A new Bundle is built on every read of arguments.
        val result = Bundle()
        result.putString("pin", this.pin)
        return result
      }
  }

  public companion object {
    public fun actionPinSetFragmentToPinSetOtpFragment(pin: String): NavDirections =
        ActionPinSetFragmentToPinSetOtpFragment(pin)
  }
}
