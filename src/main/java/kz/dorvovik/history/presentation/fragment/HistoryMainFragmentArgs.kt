/*
 * Rebuilds the history screen's navigation argument from a Bundle, where the single optional
 * string argument defaults to null.
 */
package kz.dorvovik.history.presentation.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class HistoryMainFragmentArgs(
        @JvmField
        val historyItem: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryMainFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = HistoryMainFragmentArgs::class.java.classLoader
            val __historyItem : String?
            if (bundle.containsKey("historyItem")) {
                __historyItem = bundle.getString("historyItem")
            } else {
                __historyItem = null
            }
            return HistoryMainFragmentArgs(__historyItem)
        }
    }
}
