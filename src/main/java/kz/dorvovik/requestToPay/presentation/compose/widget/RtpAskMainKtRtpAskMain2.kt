/*
 * Lays out one request-to-pay entry as a full-size column with 16 dp padding: title and date at
 * the top, users and amount 16 dp below, then a progress bar 20 dp below that fills the remaining
 * space.
 */
package kz.dorvovik.requestToPay.presentation.compose.widget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kz.dorvovik.requestToPay.domain.entity.PayeeHistoryEntity

@Composable
internal fun RtpAskMainKtRtpAskMain2(entity: PayeeHistoryEntity) {
    val padding = 16
    val progressIndent = 20
    Column(modifier = Modifier.fillMaxSize().padding(padding.dp)) {
        RtpTitleAndDate(entity)
        RtpUsersAndAmount(modifier = Modifier.padding(top = padding.dp), entity)
        RtpProgressBar(item = entity, modifier = Modifier.fillMaxSize().padding(top = progressIndent.dp))
    }
}
