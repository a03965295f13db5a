/*
 * Describes the single navigation action from the WebView fragment to the finish fragment. Only
 * amount varies, while error is always empty and processing is always true. arguments builds a new
 * Bundle on each access. equals and hashCode use all three fields, so two actions with the same
 * amount are equal.
 */
package kz.dorvovik.topup.presentation.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import kz.dorvovik.topup.presentation.R

class WebView3DsFragmentDirections {

    class ActionWebViewFragmentToTopupFinishFragment(
        private val amount: Int
    ) : NavDirections {
        private val error: String = ""
        private val processing: Boolean = true

        override val actionId: Int = R.id.action_webViewFragment_to_topupFinishFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("amount", this.amount)
                // These literals repeat the field values, so changing the fields alone would not
                // change the bundle.
                result.putString("error", "")
                result.putBoolean("processing", true)
                return result
            }

        override fun hashCode(): Int {
            var result = amount
            result = 31 * result + error.hashCode()
            // For amount 100 the result is (100·31 + 0)·31 + 1 = 96101, since the empty error
            // string hashes to 0.
            result = 31 * result + if (processing) 1 else 0
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionWebViewFragmentToTopupFinishFragment

            if (amount != other.amount) return false
            if (error != other.error) return false
            if (processing != other.processing) return false

            return true
        }

        override fun toString(): String {
            return "ActionWebViewFragmentToTopupFinishFragment(amount=$amount, error=$error, processing=$processing)"
        }

    }

    /**
     * An empty companion object.
     */
    companion object

}
