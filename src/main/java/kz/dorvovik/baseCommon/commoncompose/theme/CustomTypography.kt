/*
 * Groups the text styles in one immutable value, which SimplyTheme.currentTypography reads. The
 * constructor holds the base styles, and the body adds role names that forward to them.
 */
package kz.dorvovik.baseCommon.commoncompose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

@Immutable
data class CustomTypography(
    val heading1: TextStyle,
    val heading2: TextStyle,
    val heading2Regular: TextStyle,
    val heading3: TextStyle,
    val heading4: TextStyle,
    val heading5: TextStyle,
    val heading6: TextStyle,
    val heading5Semibold: TextStyle,
    val heading6Semibold: TextStyle,
    val largeBody: TextStyle,
    val boldLargeBody: TextStyle,
    val body1: TextStyle,
    val body1Medium: TextStyle,
    val boldBody1: TextStyle,
    val boldBody2: TextStyle,
    val body2: TextStyle,
    val boldBody2Bold: TextStyle,
    val note: TextStyle,
    val helperBoldText: TextStyle,
    val inputText: TextStyle,
    val placeholderText: TextStyle,
    val button:TextStyle,
    val mediumBody: TextStyle,
    val boldMediumBody: TextStyle,
    val largeButton: TextStyle,
    val smallButton: TextStyle
) {
    // Role names the screens use, each read from the style of the matching size and weight.
    val headline: TextStyle get() = heading4
    /**
     * These are getters rather than stored values, so copy(heading4 = x) moves headline,
     * headerStyle and sheetTitle to x at once. The roles never appear in equals, toString or copy.
     */
    val headerStyle: TextStyle get() = heading4
    val sheetTitle: TextStyle get() = heading4
    val titleLarge: TextStyle get() = heading3
    val title: TextStyle get() = heading5Semibold
    val subtitle: TextStyle get() = boldBody1
    val bodyBold: TextStyle get() = boldBody1
    val body: TextStyle get() = body1
    val bodyText: TextStyle get() = body1
    val bodyLarge: TextStyle get() = body1
    val itemTitle: TextStyle get() = body1
    /**
     * Several roles share one base style. To restyle one of them alone, point its getter at
     * another constructor style rather than editing the shared base.
     */
    val label: TextStyle get() = heading6
    val description: TextStyle get() = heading6
    val bodyMedium: TextStyle get() = heading6
    val tab: TextStyle get() = body1Medium
    val tabTitle: TextStyle get() = body1Medium
    val snackbarTitle: TextStyle get() = body1Medium
    val caption: TextStyle get() = body2
    val small: TextStyle get() = body2
    val dateHeader: TextStyle get() = body2
    val snackbarSubtitle: TextStyle get() = body2
    val payersCountStyle: TextStyle get() = body2
    val sectionTitle: TextStyle get() = boldBody2
    val initials: TextStyle get() = boldBody2
    val amount: TextStyle get() = largeBody
    val link: TextStyle get() = mediumBody
    val overline: TextStyle get() = helperBoldText
    val snackbarAction: TextStyle get() = button
    val input: TextStyle get() = inputText
}
