/*
 * Renders a PayeeHistoryEntity's three status counts as a full-width row of columns, each with a
 * headline number above a coloured caption. The entity is fixed when the class is built and is
 * read again on each invoke, so the numbers shown always come from that same entity.
 */
package kz.dorvovik.requestToPay.presentation.compose.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme
import kz.dorvovik.requestToPay.R
import kz.dorvovik.requestToPay.domain.entity.PayeeHistoryEntity

// Content of StatusCountView: one column per request status with its count and label.
internal class StatusCountViewLambda1(val entity: PayeeHistoryEntity?) {
    @Composable
    operator fun invoke() {
        // SpaceEvenly gives equal gaps before, between and after the three columns, inside 16dp of
        // side padding and 8dp above and below.
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            // Column order sets the pairing: errorCount goes over the rejected label, suspendCount
            // over canceled, and declinedCount over pending, and each caption takes its status
            // colour from the theme.
            Column {
                // With a null entity the safe call yields null, and toString then shows the text
                // "null" instead of a number, as it does in all three columns.
                Text(text = entity?.errorCount.toString(), color = SimplyTheme.currentColors.textPrimary, textAlign = TextAlign.Center, style = SimplyTheme.currentTypography.headline)
                Text(text = stringResource(R.string.requesttopay_incoming_requests_status_rejected), color = SimplyTheme.currentColors.rejectedStatus, style = SimplyTheme.currentTypography.caption
                )
            }
            Column {
                Text(text = entity?.suspendCount.toString(), color = SimplyTheme.currentColors.textPrimary, textAlign = TextAlign.Center, style = SimplyTheme.currentTypography.headline)
                Text(text = stringResource(R.string.requesttopay_incoming_requests_status_canceled), color = SimplyTheme.currentColors.canceledStatus, style = SimplyTheme.currentTypography.caption
                )
            }
            Column {
                Text(text = entity?.declinedCount.toString(), color = SimplyTheme.currentColors.textPrimary, textAlign = TextAlign.Center, style = SimplyTheme.currentTypography.headline)
                Text(text = stringResource(R.string.requesttopay_incoming_requests_status_pending), color = SimplyTheme.currentColors.pendingStatus, style = SimplyTheme.currentTypography.caption
                )
            }
        }
    }

}
