/*
 * Avatar helpers: converts dp to pixels with the system display metrics, and splits a full name at
 * its last space.
 */
package kz.dorvovik.presentation.utils

import android.content.res.Resources
import kotlin.math.roundToInt

internal class AvatarUtils {
    companion object {
        fun dpToPx(dp: Int): Int {
            val displayMetrics = Resources.getSystem().displayMetrics
            // densityDpi / 160 is the scale factor, so 24dp at 480 dpi gives 72 px.
            val px = dp * (displayMetrics.densityDpi / 160f)
            return px.roundToInt()
        }

        fun splitName(name: String): Pair<String, String?> {
            return if (name.split("\\w+").isEmpty()) {
                Pair(name, null)
            } else
                try {
                    // "Anna Maria Lee" gives ("Anna Maria", "Lee"); with no space, substring(0,
                    // -1) throws and the catch returns (name, null).
                    val right: String = name.substring(name.lastIndexOf(' ') + 1)
                    val left: String = name.substring(0, name.lastIndexOf(' '))
                    Pair(left, right)
                } catch (exp: Exception) {
                    Pair(name, null)
                }
        }
    }
}
