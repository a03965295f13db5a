/*
 * Holds the required integer "type" navigation argument and rebuilds it from a Bundle.
 */
package kz.dorvovik.identification.presentation.document.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class ScanDocumentFragmentArgs(
    val type: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScanDocumentFragmentArgs {
            bundle.setClassLoader(ScanDocumentFragmentArgs::class.java.classLoader)
            val __type : Int
            // A missing key is an error rather than a default, so fromBundle throws
            // IllegalArgumentException.
            if (bundle.containsKey("type")) {
                __type = bundle.getInt("type")
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return ScanDocumentFragmentArgs(__type)
        }
    }
}
