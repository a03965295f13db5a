/*
 * Lays out a row whose single column holds a bank info block, inset horizontally and vertically by
 * the same spacer dimension.
 */
package kz.dorvovik.topup.presentation.widget.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import kotlinx.coroutines.flow.MutableStateFlow

import kz.dorvovik.topup.R

@Composable
fun NewCardComponent(
    cardValue: String,
) {
    Row {
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacer_size)))
        Column {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacer_size)))

            // The bank name flow here starts at null, and nothing in this function emits another
            // value into it.
            BankInfoComponent(bankName = MutableStateFlow(null))
        }
    }
}
