/*
 * Renders request-to-pay history cards and a transfer confirmation bottom sheet. RtpAnswerMain
 * draws one card per PayerHistory through RtpMainInfo and adds decline and accept buttons only
 * while the item's status matches SUSPEND. Decline calls the view model right away. Accept writes
 * the item into the shared clickedPayerHistoryItem state and then calls openBottomSheet, so the
 * caller can read the chosen item when it composes the sheet. TransferBottomSheet formats the
 * requested amount, shows it with the balance, sends agreeTransaction from its footer button, and
 * hides itself from the back arrow through the coroutine scope it is given.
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme
import kz.dorvovik.baseCommon.commoncompose.views.Handlebar
import kz.dorvovik.baseCommon.commoncompose.views.YellowRoundedButton
import kz.dorvovik.baseCommon.commoncompose.views.BalanceView
import kz.dorvovik.baseCommon.commoncompose.views.BorderedCard
import kz.dorvovik.network.utils.DateUtils
import kz.dorvovik.presentation.utils.SumUtils
import kz.dorvovik.requestToPay.R
import kz.dorvovik.requestToPay.data.api.network.dto.request.history.TransactionRequest
import kz.dorvovik.requestToPay.data.api.network.dto.response.history.PayerHistory
import kz.dorvovik.requestToPay.domain.entity.enums.TransactionStatus
import kz.dorvovik.requestToPay.presentation.viewModels.RtpViewModel
import kz.dorvovik.transfers.domain.entity.GetBalanceEntity
import org.koin.androidx.compose.koinViewModel
import java.math.BigDecimal

/**
 * Shows the formatted amount as a centred headline, then fixed labels, then the balance. The
 * balance state goes to BalanceView as is; this composable neither loads it nor changes it.
 */
@Composable
fun BottomSheetContent(text: String, state: MutableState<GetBalanceEntity?>) {
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = SimplyTheme.currentColors.textPrimary,
            style = SimplyTheme.currentTypography.headline,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(4.dp))

        Text(
            text = stringResource(R.string.common_transfer),
            modifier = Modifier.fillMaxWidth(),
            color = SimplyTheme.currentColors.textSecondary,
            style = SimplyTheme.currentTypography.body,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.common_on_the_account),
            color = SimplyTheme.currentColors.textSecondary,
            style = SimplyTheme.currentTypography.caption
        )

        Spacer(Modifier.height(8.dp))

        BalanceView(state)
    }
}

/**
 * The label is the btn_transfer string formatted with the amount, then upper-cased. With a null
 * history the tap does nothing. Each tap otherwise sends a new agree request built only from the
 * transaction id.
 */
@Composable
fun BottomSheetFooter(model: RtpViewModel, history: PayerHistory?, text: String) {
    YellowRoundedButton(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        buttonText = stringResource(R.string.btn_transfer, text).uppercase(),
        onClick = {
            history?.let {
                model.agreeTransaction(
                    TransactionRequest(it.transactionId)
                )
            }
        }
    )
}

/**
 * The back arrow collapses the sheet, and the title is centred in the full width independently of
 * the arrow.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetHeader(scope: CoroutineScope, state: ModalBottomSheetState) {
    Box(modifier = Modifier.fillMaxWidth()) {
        Image(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 16.dp)
                .clickable {
                    // ModalBottomSheetState.hide is a suspend function that animates the sheet
                    // away, so it has to run in a coroutine; a click callback cannot suspend.
                    scope.launch { state.hide() }
                },
            painter = painterResource(R.drawable.ic_left),
            contentDescription = null
        )
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(R.string.transfer),
            style = SimplyTheme.currentTypography.title,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Card for one request; the decline and accept actions are passed down to RtpButtons.
 */
@Composable
fun RtpAnswerMain(
    rtpVM: RtpViewModel,
    item: PayerHistory,
    clickedPayerHistoryItem: MutableState<PayerHistory?>,
    openBottomSheet: () -> Unit
) {
    BorderedCard {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            RtpMainInfo(item)
            // The status values are compared as their raw status strings. Paid, declined and
            // unknown items get only the info row and no actions.
            if (item.transactionStatus == TransactionStatus.SUSPEND.status) {
                // Decline goes straight to rejectTransaction with no confirmation step. Accept
                // sets the shared state before opening the sheet, so the sheet already sees the
                // new item when it appears.
                RtpButtons(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    onDecline = {
                        rtpVM.rejectTransaction(TransactionRequest(item.transactionId))
                    },
                    onAccept = {
                        clickedPayerHistoryItem.value = item
                        openBottomSheet()
                    }
                )
            }
        }
    }
}

/**
 * Each button has weight 1f, so the width left after the 8dp spacer is split evenly between them.
 */
@Composable
fun RtpButtons(modifier: Modifier = Modifier, onDecline: () -> Unit, onAccept: () -> Unit) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceEvenly) {
        Button(
            onClick = onDecline,
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            modifier = Modifier.weight(1f),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = SimplyTheme.currentColors.buttonSecondary
            ),
            shape = RoundedCornerShape(12.dp)
        ) {
            Text(
                text = stringResource(R.string.rtp_button_decline_short),
                color = SimplyTheme.currentColors.onButtonSecondary,
                style = SimplyTheme.currentTypography.button,
            )
        }

        Spacer(Modifier.width(8.dp))

        Button(
            onClick = onAccept,
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            modifier = Modifier.weight(1f),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = SimplyTheme.currentColors.buttonPrimary
            ),
            shape = RoundedCornerShape(12.dp)
        ) {
            Text(
                text = stringResource(R.string.rtp_button_accept_short),
                color = SimplyTheme.currentColors.onButtonPrimary,
                style = SimplyTheme.currentTypography.button,
            )
        }
    }
}


/**
 * The item is nullable because the sheet can be composed before any card has been accepted. With
 * null, the amount is built from zero and the footer button does nothing.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TransferBottomSheet(
    rtpVM: RtpViewModel,
    item: PayerHistory?,
    balance: MutableState<GetBalanceEntity?>,
    scope: CoroutineScope,
    modalBottomSheetState: ModalBottomSheetState
) {
    val context = LocalContext.current

    // The sum is turned into a plain String once, so the headline and the button label show the
    // same text.
    val payeeAmount = SumUtils.buildSpannableSum(
        context,
        item?.reqAmount ?: BigDecimal.ZERO,
        0
    ).toString()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(SimplyTheme.currentColors.backgroundPrimary)
    ) {
        // The handle, spacing and header sit on the secondary background; the content and footer
        // below use the primary background of the outer column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(SimplyTheme.currentColors.backgroundSecondary)
        ) {
            Spacer(Modifier.height(8.dp))

            Handlebar(Modifier.align(Alignment.CenterHorizontally))

            Spacer(Modifier.height(20.dp))

            BottomSheetHeader(scope, modalBottomSheetState)

            Spacer(Modifier.height(16.dp))
        }

        BottomSheetContent(payeeAmount, balance)

        BottomSheetFooter(rtpVM, item, payeeAmount)
    }
}

/**
 * One summary row: an icon, then the payee and a purchase label, then the amount and a status line
 * aligned to the end.
 */
@Composable
fun RtpMainInfo(history: PayerHistory) {
    val context = LocalContext.current
    val payeeAmount = SumUtils.buildSpannableSum(context, history.reqAmount, 0).toString()

    // The status line and its colour are picked together. Paid is a success label and declined is
    // an error label. A pending request shows its creation time instead of a label: createdDate is
    // read with the pattern yyyy-MM-dd HH:mm:ss and shown as HH:mm, and parseDateOrNow is the
    // fallback used when parsing fails. Any other status shows the error label in the error
    // colour.
    val (status, color) = when (history.transactionStatus) {
        TransactionStatus.PAID.status -> stringResource(R.string.paid) to SimplyTheme.currentColors.textSuccess
        TransactionStatus.DECLINED.status -> stringResource(R.string.declined) to SimplyTheme.currentColors.textError
        TransactionStatus.SUSPEND.status -> DateUtils.formatDateWithPattern(
            DateUtils.parseDateOrNow(history.createdDate, "yyyy-MM-dd HH:mm:ss"),
            "HH:mm"
        ) to SimplyTheme.currentColors.textSecondary
        else -> stringResource(R.string.error) to SimplyTheme.currentColors.textError
    }

    // Only a declined request shows its amount in the error colour; every other status uses the
    // primary text colour.
    val amountColor = when (history.transactionStatus) {
        TransactionStatus.DECLINED.status -> SimplyTheme.currentColors.textError
        else -> SimplyTheme.currentColors.textPrimary
    }
    Box(modifier = Modifier.fillMaxWidth()) {
        // The icon is not aligned, so it sits at the top start of the Box. The 64dp start padding
        // moves the text column clear of it.
        Image(painter = painterResource(R.drawable.rtp_vector), contentDescription = null)
        Column(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 64.dp)
        ) {
            // Shows the payee's full name, or the phone number when the name is null.
            Text(
                text = history.payeeFullName ?: history.payeePhoneNumber,
                color = SimplyTheme.currentColors.textPrimary,
                style = SimplyTheme.currentTypography.subtitle,
            )
            Text(
                text = stringResource(R.string.purchase),
                color = SimplyTheme.currentColors.textSecondary,
                style = SimplyTheme.currentTypography.small,
            )
        }
        // The amount and status line are right-aligned at the end of the row, in the same Box as
        // the name column.
        Column(
            modifier = Modifier.align(Alignment.CenterEnd),
            horizontalAlignment = Alignment.End
        ) {
            Text(
                text = payeeAmount,
                color = amountColor,
                style = SimplyTheme.currentTypography.subtitle,
            )
            Text(
                text = status,
                color = color,
                style = SimplyTheme.currentTypography.small,
            )
        }
    }
}

/**
 * Preview wiring: the view model comes from Koin, the history has empty strings and a zero amount,
 * the sheet state starts hidden and the balance is null.
 */
@OptIn(ExperimentalMaterialApi::class)
@Preview
@Composable
private fun TransferBottomSheetPreview() {
    val rtpVM = koinViewModel<RtpViewModel>()
    // Arguments are positional, so their order must follow the PayerHistory constructor.
    val history = PayerHistory(
        "",
        "",
        BigDecimal.ZERO,
        "",
        "",
        ""
    )
    val scope: CoroutineScope = rememberCoroutineScope()
    val modalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val balance: MutableState<GetBalanceEntity?> = remember { mutableStateOf(null) }

    TransferBottomSheet(rtpVM, history, balance, scope, modalBottomSheetState)
}
