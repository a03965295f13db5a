/*
 * Gives composables one entry to the current palette and typography, read from composition locals.
 */
package kz.dorvovik.baseCommon.commoncompose.theme

import androidx.compose.runtime.Composable

object SimplyTheme {
    val currentColors: LocalColors
        @Composable get() = localSimplyLightColors.current

    val currentTypography: CustomTypography
        @Composable get() = LocalSimplyTypography.current
}
