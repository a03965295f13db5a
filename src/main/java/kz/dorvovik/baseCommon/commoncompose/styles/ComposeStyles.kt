/*
 * Builds four fixed text styles from font resources, making a new TextStyle on every read. Two are
 * composable properties and two are composable functions, so each must be used in the form it
 * declares.
 */
package kz.dorvovik.baseCommon.commoncompose.styles

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import kz.dorvovik.baseCommon.commoncompose.R

internal object ComposeStyles {

    val text16Regular: TextStyle
        @Composable get() {
        return TextStyle(
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            fontFamily = FontFamily(Font(R.font.gilroy_regular)),
            letterSpacing = 0.01.em
        )
    }

    /**
     * Spacing is in em, so it scales with size: 0.03em at 12sp gives 0.36sp, which is wider than
     * text16Regular's 0.01em, or 0.16sp at 16sp.
     */
    val text12Regular: TextStyle
        @Composable get() {
        return TextStyle(
            fontSize = 12.sp,
            fontStyle = FontStyle.Normal,
            fontFamily = FontFamily(Font(R.font.gilroy_regular)),
            letterSpacing = 0.03.em
        )
    }

    /**
     * This uses the same font and spacing as text16Medium at a larger size, so 0.01em here gives
     * 0.2sp between letters.
     */
    @Composable
    fun text20Medium(): TextStyle {
        return TextStyle(
            fontSize = 20.sp,
            fontStyle = FontStyle.Normal,
            fontFamily = FontFamily(Font(R.font.gilroy_medium)),
            letterSpacing = 0.01.em
        )
    }

    @Composable
    fun text16Medium(): TextStyle {
        return TextStyle(
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            fontFamily = FontFamily(Font(R.font.gilroy_medium)),
            letterSpacing = 0.01.em
        )
    }

}
