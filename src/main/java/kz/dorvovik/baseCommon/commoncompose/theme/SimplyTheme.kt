package kz.dorvovik.baseCommon.commoncompose.theme

import androidx.compose.runtime.Composable

/**
 * Getters read composition locals, so they work only inside composition and return the nearest
 * provided value.
 */
object SimplyTheme {
    val colors: LocalColors
        @Composable get() = localSimplyLightColors.current

    val typography: CustomTypography
        @Composable get() = localSimplyTypography.current
}
