/*
 * Carries the WebView fragment's navigation arguments and rebuilds them from a Bundle. fromBundle
 * demands that every key be present, but only launchUrl and termUrl must also be non-null. The
 * merchant data is stored under the key "mD". hashCode and toString are written by hand, while
 * equals stays the data class one over all six properties.
 */
package kz.dorvovik.topup.presentation.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebView3DsFragmentArgs(
    val launchUrl: String,
    val paReq: String?,
    val amount: Int,
    val cReq: String?,
    val merchantData: String?,
    val termUrl: String,
) : NavArgs {

    /**
     * Each property is folded in with the multiplier 31, with null counting as 0, and Int overflow
     * wraps. With all nullable fields null and amount 5, the result is 28629151·launchHash +
     * 31·termHash + 5.
     */
    override fun hashCode(): Int {
        var result = launchUrl.hashCode()
        result = 31 * result + (paReq?.hashCode() ?: 0)
        result = 31 * result + (cReq?.hashCode() ?: 0)
        result = 31 * result + (merchantData?.hashCode() ?: 0)
        result = 31 * result + termUrl.hashCode()
        result = 31 * result + amount
        return result
    }

    /**
     * merchantData is printed as mD, matching its bundle key.
     */
    override fun toString(): String {
        return "WebView3DsFragmentArgs(launchUrl=$launchUrl, paReq=$paReq, cReq=$cReq, mD=$merchantData, termUrl=$termUrl, amount=$amount)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebView3DsFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(WebView3DsFragmentArgs::class.java.classLoader)
            val __launchUrl: String
            if (bundle.containsKey("launchUrl")) {
                // A present key holding null gets a different message from a missing key.
                __launchUrl = bundle.getString("launchUrl") ?: throw IllegalArgumentException(
                    "Argument \"launchUrl\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"launchUrl\" is missing and does not have an android:defaultValue")
            }

            val __paReq: String?
            if (bundle.containsKey("paReq")) {
                // The nullable arguments still need their key, but a null value is accepted.
                __paReq = bundle.getString("paReq")
            } else {
                throw IllegalArgumentException("Required argument \"paReq\" is missing and does not have an android:defaultValue")
            }

            val __cReq: String?
            if (bundle.containsKey("cReq")) {
                __cReq = bundle.getString("cReq")
            } else {
                throw IllegalArgumentException("Required argument \"cReq\" is missing and does not have an android:defaultValue")
            }

            val __mD: String?
            if (bundle.containsKey("mD")) {
                __mD = bundle.getString("mD")
            } else {
                throw IllegalArgumentException("Required argument \"mD\" is missing and does not have an android:defaultValue")
            }

            val __termUrl: String
            if (bundle.containsKey("termUrl")) {
                __termUrl = bundle.getString("termUrl") ?: throw IllegalArgumentException(
                    "Argument \"termUrl\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException("Required argument \"termUrl\" is missing and does not have an android:defaultValue")
            }

            val __amount: Int
            if (bundle.containsKey("amount")) {
                // The key is checked first because getInt would silently return 0 for a missing
                // key.
                __amount = bundle.getInt("amount")
            } else {
                throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
            }

            // The constructor puts amount third, which differs from the order the keys are read
            // in.
            return WebView3DsFragmentArgs(__launchUrl, __paReq, __amount, __cReq, __mD, __termUrl)
        }
    }

}
