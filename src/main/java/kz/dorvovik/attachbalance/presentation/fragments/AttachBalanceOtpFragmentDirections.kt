/*
 * Describes the navigation action from the OTP screen to the result screen. It packs the mode and
 * the origin page into a Bundle under the keys the result screen reads. Equality, hashing and
 * toString depend only on these two strings, so two actions with the same values are
 * interchangeable.
 */
package kz.dorvovik.attachbalance.presentation.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import kz.dorvovik.attachbalance.presentation.R

@Suppress("CanBeVal", "LocalVariableName")
class AttachBalanceOtpFragmentDirections {
    /**
     * Carries the OTP mode and the page the flow started from to the result screen.
     */
    class ActionAttachBalanceOtpFragmentToAttachBalanceResultFragment(
        public val argOtpMode: String,
        public val argPageFrom: String,
    ) : NavDirections {
        /**
         * A new Bundle is built on every read, so callers never share or change one instance.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("arg_otp_mode", this.argOtpMode)
                result.putString("arg_page_from", this.argPageFrom)
                return result
            }

        /**
         * The destination id is used as the action id.
         */
        override val actionId: Int
            get() = R.id.attachBalanceResultFragment

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing runtime classes rejects subclasses as well as unrelated types.
            if (other?.javaClass != javaClass) return false

            other as ActionAttachBalanceOtpFragmentToAttachBalanceResultFragment

            if (this.argOtpMode != other.argOtpMode) return false
            if (this.argPageFrom != other.argPageFrom) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the two hashes with multiplier 31; mode hash h1 and page hash h2 give 31*h1
            // + h2.
            var result = this.argOtpMode?.hashCode() ?: 0
            result = 31 * result + (this.argPageFrom?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "ActionAttachBalanceOtpFragmentToAttachBalanceResultFragment(argOtpMode=${this.argOtpMode}, argPageFrom=${this.argPageFrom})"
    }

    companion object
}
