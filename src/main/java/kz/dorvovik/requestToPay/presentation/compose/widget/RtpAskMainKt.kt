/*
 * Draws one request-to-pay history entry as a clickable summary card and draws a detail bottom
 * sheet for whichever entry was picked. A tap on the card writes the entry into the shared
 * clickedPayeeHistoryItem state and then calls openBottomSheet. RtpDetailsBottomSheet takes a
 * nullable entry and passes it down through the header, content, progress and participant
 * composables. On a null entry these fall back to operation id 0, a zero total, an empty progress
 * card and an empty participant list. The sheet hides itself through its own coroutine scope, and
 * tapping a participant's status posts that participant's phone number to the shared snackbar
 * state.
 */
package kz.dorvovik.requestToPay.presentation.compose.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme
import kz.dorvovik.baseCommon.commoncompose.views.Handlebar
import kz.dorvovik.baseCommon.commoncompose.views.BorderedCard
import kz.dorvovik.baseCommon.commoncompose.views.UserIcon
import kz.dorvovik.network.utils.DateUtils
import kz.dorvovik.presentation.utils.SumUtils
import kz.dorvovik.requestToPay.R
import kz.dorvovik.requestToPay.data.api.network.dto.response.history.Payer
import kz.dorvovik.requestToPay.domain.entity.PayeeHistoryEntity
import kz.dorvovik.requestToPay.domain.entity.enums.OperationStatus
import kz.dorvovik.requestToPay.domain.entity.enums.TransactionStatus
import java.math.BigDecimal
import java.util.Locale

@Composable
fun RtpAskMain(
    item: PayeeHistoryEntity,
    clickedPayeeHistoryItem: MutableState<PayeeHistoryEntity?>,
    openBottomSheet: () -> Unit
) {
    // The whole card is the click target. The entry is stored before openBottomSheet runs, so
    // anything that reads clickedPayeeHistoryItem once the sheet opens already sees this entry.
    BorderedCard(Modifier.clickable {
        clickedPayeeHistoryItem.value = item
        openBottomSheet.invoke()
    }) {
        Column(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .fillMaxSize()
        ) {
            // The card stacks three rows: title and time, then payer icons and total, then
            // progress. The last two rows each get a 12dp top gap.
            RtpTitleAndDate(item)
            RtpUsersAndAmount(Modifier.padding(top = 12.dp), item)
            RtpProgressBar(item, Modifier.padding(top = 12.dp))
        }
    }
}

@Composable
fun RtpTitleAndDate(item: PayeeHistoryEntity) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            modifier = Modifier.weight(1f, true),
            text = stringResource(id = R.string.request_title, item.operationId.toString()),
            style = SimplyTheme.currentTypography.subtitle,
            color = SimplyTheme.currentColors.textPrimary
        )
        // operationCreatedDateTime must match "yyyy-MM-dd HH:mm:ss", with a space and no 'T'. Only
        // the time part is shown, so a stored time of 09:30:15 appears as 09:30.
        Text(
            text = DateUtils.formatDateWithPattern(
                DateUtils.parseDate(
                    item.operationCreatedDateTime,
                    "yyyy-MM-dd HH:mm:ss"
                ),
                "HH:mm"
            ),
            style = SimplyTheme.currentTypography.caption,
            color = SimplyTheme.currentColors.textTertiary
        )
    }
}

@Composable
fun RtpUsersAndAmount(modifier: Modifier, item: PayeeHistoryEntity) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RtpUsers(item)
        RtpAmount(item)
    }
}

@Composable
fun RtpAmount(item: PayeeHistoryEntity) {
    // The formatted sum is turned into a plain String with toString, so any spans the helper
    // builds are dropped and only the characters reach Text.
    Text(
        text = SumUtils.buildSpannableSum(
            LocalContext.current,
            item.totalReqAmount,
            0
        ).toString(),
        style = SimplyTheme.currentTypography.title,
        color = SimplyTheme.currentColors.textPrimary
    )
}


@Composable
internal fun RtpUsers(item: PayeeHistoryEntity) {
    // At most five payer icons are shown, slightly overlapping
    val itemCount = item.payers.take(5)

    LazyRow(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(-5.5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A payer with a null fullName gets a fixed fallback name, so UserIcon always receives a
        // non-null string.
        items(itemCount) { payer ->
            UserIcon(fullName = payer.fullName ?: "Simply U.")
        }
    }
}

@Composable
fun RtpProgressBar(item: PayeeHistoryEntity, modifier: Modifier = Modifier) {
    val suspendCount = item.suspendCount
    val paidCount = item.paidCount
    // Progress is suspendCount divided by paidCount in Double arithmetic, and 0 when paidCount is 0.
    // For example, 2 and 4 give 0.5, so the bar is half filled.
    val progress = if (paidCount == 0) 0.0 else suspendCount.toDouble() / paidCount

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The bar is drawn only while the entry's status equals the PROCESSING status value. Other
        // statuses show only the count text, and because the spacer sits inside the same branch
        // there is no leading 16dp gap when the bar is absent.
        if (item.status == OperationStatus.PROCESSING.status) {
            LinearProgressIndicator(
                progress = progress.toFloat(),
                modifier = Modifier
                    .height(8.dp)
                    .clip(RoundedCornerShape(24.dp))
                    .width(140.dp),
                color = SimplyTheme.currentColors.accent,
                backgroundColor = SimplyTheme.currentColors.progressBackground
            )

            Spacer(modifier = Modifier.width(16.dp))
        }

        suspendCount.let {
            // The label is formatted with suspendCount and then paidCount as its two arguments. It
            // is uppercased with Locale.ROOT, so the casing does not change with the device
            // language.
            Text(
                text = stringResource(
                    id = R.string.request_progress_bar_title,
                    suspendCount, paidCount
                ).uppercase(Locale.ROOT),
                style = SimplyTheme.currentTypography.overline,
                color = SimplyTheme.currentColors.textAccent
            )
        }
    }
}

/**
 * The opt-in is needed because ModalBottomSheetState belongs to Material's experimental API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RtpDetailsBottomSheet(
    item: PayeeHistoryEntity?,
    snackbarState: SnackbarHostState,
    snackbarSubtitle: MutableState<String>,
    scope: CoroutineScope,
    modalBottomSheetState: ModalBottomSheetState
) {
    // The outer column paints the primary background behind the content, while the inner column
    // paints the secondary background behind only the handle and header.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(SimplyTheme.currentColors.backgroundPrimary)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(SimplyTheme.currentColors.backgroundSecondary)
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            Handlebar(Modifier.align(Alignment.CenterHorizontally))
            Spacer(modifier = Modifier.height(20.dp))
            BottomSheetHeader(item, scope, modalBottomSheetState)
            Spacer(modifier = Modifier.height(16.dp))
        }
        BottomSheetContent(item, snackbarState, snackbarSubtitle, scope)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun BottomSheetHeader(
    item: PayeeHistoryEntity?,
    scope: CoroutineScope,
    modalBottomSheetState: ModalBottomSheetState
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        Image(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 16.dp)
                .clickable {
                    // hide() is a suspend function and the click lambda is not, so the hide
                    // animation is launched in the caller's scope.
                    scope.launch { modalBottomSheetState.hide() }
                }
        )
        Text(
            text = stringResource(id = R.string.request_title, item?.operationId ?: 0L),
            modifier = Modifier.align(Alignment.Center),
            style = SimplyTheme.currentTypography.title
        )
    }
}

@Composable
internal fun BottomSheetContent(
    item: PayeeHistoryEntity?,
    snackbarState: SnackbarHostState,
    snackbarSubtitle: MutableState<String>,
    scope: CoroutineScope
) {
    Column(modifier = Modifier.padding(16.dp)) {
        TotalRequestAmountView(item)
        Spacer(modifier = Modifier.height(16.dp))
        StatusCountView(item)
        Spacer(modifier = Modifier.height(16.dp))
        ParticipantsList(item, snackbarState, snackbarSubtitle, scope)
    }
}

@Composable
internal fun TotalRequestAmountView(item: PayeeHistoryEntity?) {
    // A null entry or a null amount falls back to BigDecimal.ZERO, so the headline always shows a
    // formatted sum.
    val totalAmount = SumUtils.buildSpannableSum(
        LocalContext.current,
        item?.totalReqAmount ?: BigDecimal.ZERO,
        0
    ).toString()

    Text(
        text = stringResource(id = R.string.request_total_amount),
        modifier = Modifier.fillMaxWidth(),
        color = SimplyTheme.currentColors.textTertiary,
        textAlign = TextAlign.Center,
        style = SimplyTheme.currentTypography.label
    )
    Spacer(modifier = Modifier.height(4.dp))
    Text(
        text = totalAmount,
        modifier = Modifier.fillMaxWidth(),
        color = SimplyTheme.currentColors.textPrimary,
        textAlign = TextAlign.Center,
        style = SimplyTheme.currentTypography.headline
    )
}

@Composable
internal fun StatusCountView(item: PayeeHistoryEntity?) {
    BorderedCard {
        // The card is still drawn for a null entry but stays empty. A non-null entry reuses the
        // same progress row as the list card, with the default modifier.
        item?.let { RtpProgressBar(it) }
    }
}

@Composable
internal fun ParticipantsList(
    item: PayeeHistoryEntity?,
    snackbarState: SnackbarHostState,
    snackbarSubtitle: MutableState<String>,
    scope: CoroutineScope
) {
    Text(
        text = stringResource(id = R.string.request_participants),
        color = SimplyTheme.currentColors.textSecondary,
        style = SimplyTheme.currentTypography.subtitle
    )
    LazyColumn {
        // orEmpty turns a null entry or a null payer list into an empty list, so the LazyColumn
        // shows only the heading.
        items(item?.payers.orEmpty()) { payer ->
            ParticipantItem(payer, snackbarState, snackbarSubtitle, scope)
        }
    }
}

@Composable
internal fun ParticipantItem(
    payer: Payer,
    snackbarState: SnackbarHostState,
    snackbarSubtitle: MutableState<String>,
    scope: CoroutineScope
) {
    // The three children are layered in one Box. The icon sits at the start, the name column is
    // offset 60dp to clear the icon, and the amount column is aligned to the end.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
    ) {
        UserIcon(fullName = payer.fullName ?: "Simply U.")
        UserNameAndNumber(Modifier.align(Alignment.CenterStart), payer)
        RequestAmountAndStatus(
            Modifier.align(Alignment.CenterEnd),
            payer,
            snackbarState,
            snackbarSubtitle,
            scope
        )
    }
}

@Composable
internal fun UserNameAndNumber(modifier: Modifier, payer: Payer) {
    Column(modifier = modifier.padding(start = 60.dp)) {
        Text(
            text = payer.fullName ?: "Simply U.",
            color = SimplyTheme.currentColors.textPrimary,
            style = SimplyTheme.currentTypography.bodyBold
        )
        Text(
            text = payer.phoneNumber,
            color = SimplyTheme.currentColors.textSecondary,
            style = SimplyTheme.currentTypography.body
        )
    }
}

@Composable
internal fun RequestAmountAndStatus(
    modifier: Modifier,
    payer: Payer,
    snackbarState: SnackbarHostState,
    snackbarSubtitle: MutableState<String>,
    scope: CoroutineScope
) {
    val requestAmount = SumUtils.buildSpannableSum(
        LocalContext.current,
        payer.reqAmount,
        0
    ).toString()

    // Amount color, status text and status color by transaction status
    val (amountColor, statusText, statusColor) = when (payer.transactionStatus) {
        // A paid payer shows the payment time instead of a status word, with the amount in the
        // success color. This timestamp uses the pattern with a literal 'T', unlike the operation
        // time in RtpTitleAndDate.
        TransactionStatus.PAID.status -> Triple(
            SimplyTheme.currentColors.success,
            DateUtils.formatDateWithPattern(
                DateUtils.parseDate(payer.paymentDateTime!!, "yyyy-MM-dd'T'HH:mm:ss"),
                "HH:mm"
            ),
            SimplyTheme.currentColors.textSecondary
        )
        // Declined and suspended payers both get tertiary status text. They differ only in the
        // label and in the amount color, which is inactive for declined and tertiary for
        // suspended.
        TransactionStatus.DECLINED.status -> Triple(
            SimplyTheme.currentColors.textInactive,
            stringResource(id = R.string.request_status_declined),
            SimplyTheme.currentColors.textTertiary
        )
        TransactionStatus.SUSPEND.status -> Triple(
            SimplyTheme.currentColors.textTertiary,
            stringResource(id = R.string.request_status_suspended),
            SimplyTheme.currentColors.textTertiary
        )
        else -> Triple(
            SimplyTheme.currentColors.textInactive,
            stringResource(id = R.string.request_status_pending),
            SimplyTheme.currentColors.accent
        )
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.End
    ) {
        Text(
            text = requestAmount,
            color = amountColor,
            style = SimplyTheme.currentTypography.amount
        )
        // The status text is clickable for every status, paid entries included.
        Text(
            text = statusText,
            modifier = Modifier.clickable {
                // The subtitle state is set before the snackbar is launched, and both carry the
                // payer's phone number. showSnackbar suspends until the snackbar is dismissed, so
                // it runs in the passed scope rather than in the click handler.
                snackbarSubtitle.value = payer.phoneNumber
                scope.launch { snackbarState.showSnackbar(payer.phoneNumber) }
            },
            color = statusColor,
            style = SimplyTheme.currentTypography.link
        )
    }
}
