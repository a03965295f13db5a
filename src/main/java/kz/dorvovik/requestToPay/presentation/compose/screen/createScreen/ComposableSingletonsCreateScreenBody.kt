/*
 * Provides one shared indicator lambda for a tab row, kept in a stable object so the same instance
 * is reused. It draws the default Material tab indicator, tinted with the theme's tab-indicator
 * color.
 */
package kz.dorvovik.requestToPay.presentation.compose.screen.createScreen

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme

@Stable
object ComposableSingletonsCreateScreenBody {
  val `lambda-1`: @Composable (tabPositions: List<TabPosition>) -> Unit = @Composable {
    TabRowDefaults.Indicator(
        color = SimplyTheme.currentColors.tabIndicator
    )
  }
}
