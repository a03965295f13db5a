/*
 * Describes the navigation from the PIN OTP screen to the finish screen. The companion factory
 * wraps the two flags in a NavDirections whose actionId names the graph action and whose bundle
 * carries them.
 */
package kz.dorvovik.card.presentation.fragment.pin

import android.os.Bundle
import androidx.navigation.NavDirections
import kz.dorvovik.card.R

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class PinSetOtpFragmentDirections private constructor() {

    data class ActionPinSetOtpFragmentToPinFinishFragment(
        val success: Boolean,
        val limitExceed: Boolean
    ) : NavDirections {
        override val actionId = R.id.action_pinSetOtpFragment_to_pinFinishFragment
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, holding the flags under "success" and
                // "limitExceed".
                val result = Bundle()
                result.putBoolean("success", this@ActionPinSetOtpFragmentToPinFinishFragment.success)
                result.putBoolean(
                    "limitExceed",
                    this@ActionPinSetOtpFragmentToPinFinishFragment.limitExceed
                )
                return result
            }
    }

    companion object {
        fun actionPinSetOtpFragmentToPinFinishFragment(success: Boolean, limitExceed: Boolean) =
            ActionPinSetOtpFragmentToPinFinishFragment(success, limitExceed)
    }
}
