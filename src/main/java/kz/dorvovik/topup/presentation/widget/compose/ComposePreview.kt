/*
 * Declares a composable that lays out an empty Column and draws nothing inside it.
 */
package kz.dorvovik.topup.presentation.widget.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

@Composable
fun ComposePreview() {
    Column {
    }
}
