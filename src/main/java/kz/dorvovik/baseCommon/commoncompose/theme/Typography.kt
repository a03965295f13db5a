/*
 * Defines the module's Compose text styles. Two font families are loaded from font resources and
 * combined with sizes, weights and letter spacing into one CustomTypography instance, which is
 * then exposed through a composition local. Composables read their styles from that local, and it
 * falls back to this instance when no provider supplies another. Every declaration here is an
 * internal top-level val, so the styles are built once and shared across the module.
 */
package kz.dorvovik.baseCommon.commoncompose.theme

import kz.dorvovik.R
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Each family wraps a single font resource, so Compose must match or synthesize any requested
 * weight from that one file.
 */
internal val regularFontFamily = FontFamily(Font(R.font.font_regular))
/**
 * Most of the SemiBold and Bold styles below use this family, while most headings and body styles
 * use the regular one.
 */
internal val secondaryFontFamily = FontFamily(Font(R.font.font_secondary))

/**
 * Letter spacing is given in em, so it scales with font size: heading1's 0.01.em at 34.sp comes to
 * about 0.34.sp between characters. Styles that set no fontWeight resolve to the normal weight.
 * Only inputText and placeholderText set a color; all other styles take their color from the
 * caller or the surrounding theme.
 */
internal val customTypography = CustomTypography(
    heading1 = TextStyle(
        fontFamily = regularFontFamily,
        fontSize = 34.sp,
        letterSpacing = 0.01.em
    ),
    heading2 = TextStyle(
        fontFamily = regularFontFamily,
        fontSize = 28.sp,
        fontWeight = FontWeight.Medium
    ),
    heading2Regular = TextStyle(
        fontFamily = regularFontFamily,
        fontSize = 28.sp
    ),
    heading3 = TextStyle(
        fontFamily = secondaryFontFamily,
        fontSize = 24.sp
    ),
    heading4 = TextStyle(
        fontFamily = secondaryFontFamily,
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.015.em
    ),
    heading5 = TextStyle(
        fontFamily = regularFontFamily,
        fontSize = 16.sp,
        letterSpacing = 0.03.em
    ),
    heading6 = TextStyle(
        fontFamily = regularFontFamily,
        fontSize = 14.sp,
        letterSpacing = 0.02.em
    ),
    heading5Semibold = TextStyle(
        fontFamily = secondaryFontFamily,
        fontSize = 16.sp,
        letterSpacing = 0.03.em
    ),
    heading6Semibold = TextStyle(
        fontFamily = secondaryFontFamily,
        fontSize = 14.sp,
        letterSpacing = 0.02.em
    ),
    largeBody = TextStyle(
        fontFamily = secondaryFontFamily,
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.02.em
    ),
    boldLargeBody = TextStyle(
        fontFamily = secondaryFontFamily,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.038.em
    ),
    body1 = TextStyle(
        fontFamily = regularFontFamily,
        fontSize = 16.sp,
        letterSpacing = 0.01.em
    ),
    body1Medium = TextStyle(
        fontFamily = regularFontFamily,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.01.em
    ),
    boldBody1 = TextStyle(
        fontFamily = secondaryFontFamily,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.015.em
    ),
    boldBody2 = TextStyle(
        fontFamily = secondaryFontFamily,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.01.em
    ),
    body2 = TextStyle(
        fontFamily = regularFontFamily,
        fontSize = 12.sp,
        letterSpacing = 0.03.em
    ),
    boldBody2Bold = TextStyle(
        fontFamily = secondaryFontFamily,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold
    ),
    note = TextStyle(
        fontFamily = secondaryFontFamily,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.125.em
    ),
    helperBoldText = TextStyle(
        fontFamily = secondaryFontFamily,
        fontSize = 10.sp,
        letterSpacing = 0.15.em
    ),
    inputText = TextStyle(
        fontFamily = FontFamily(Font(R.font.font_semibold, FontWeight.W600)),
        fontSize = 14.sp,
        color = Color(0xFF10083F)
    ),
    placeholderText = TextStyle(
        fontFamily = FontFamily(Font(R.font.font_semibold, FontWeight.W600)),
        fontSize = 12.sp,
        color = Color(0xFF504D64)
    ),
    button = TextStyle(
        fontFamily = regularFontFamily,
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.05.em
    ),
    mediumBody = TextStyle(
        fontFamily = regularFontFamily,
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.08.em
    ),
    boldMediumBody = TextStyle(
        fontFamily = secondaryFontFamily,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.05.em
    ),
    largeButton = TextStyle(
        fontFamily = FontFamily(Font(R.font.font_body, FontWeight.W400)),
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = (-0.024).em
    ),
    smallButton = TextStyle(
        fontFamily = secondaryFontFamily,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold
    )
)

/**
 * As a static composition local, reads are not tracked one by one, so providing a different
 * typography recomposes the whole subtree under the provider; that fits a value that rarely
 * changes.
 */
internal val LocalSimplyTypography = staticCompositionLocalOf { customTypography }
