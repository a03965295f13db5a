/*
 * Holds one composable lambda, kept in a stable object so the same instance is reused, that shows
 * the invited label from string resources.
 */
package kz.dorvovik.requestToPay.presentation.compose.screen.contactsScreen

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.res.stringResource
import kz.dorvovik.requestToPay.R

@Stable
object ComposableSingletonsContactsScreenBody {
  val `lambda-1`: @Composable() () -> Unit = @Composable {
    Text(stringResource(id = R.string.rtp_modile_invited))
  }
}
