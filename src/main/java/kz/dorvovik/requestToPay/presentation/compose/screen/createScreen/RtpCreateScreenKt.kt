/*
 * Renders the screen for creating a request to pay. CreateScreen collects the view model's state
 * and keeps the entered total and the fetched limits in remembered state. For the empty, error,
 * loading and limits states it draws the same content, adding a snackbar or progress bar for error
 * and loading. The footer checks the entered total against the limits and against the sum of the
 * contacts' amounts, and its button asks the view model to initiate the request. When the view
 * model reports InitiateRtp, the content is replaced by a composable that navigates to the success
 * page with a summary of the names and the total.
 */
package kz.dorvovik.requestToPay.presentation.compose.screen.createScreen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import androidx.navigation.NavController
import java.math.BigDecimal
import kz.dorvovik.baseCommon.commoncompose.BaseComposeState
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme
import kz.dorvovik.baseCommon.commoncompose.views.ErrorSnackbar
import kz.dorvovik.baseCommon.commoncompose.views.YellowRoundedButton
import kz.dorvovik.baseCommon.commoncompose.views.ProgressBar
import kz.dorvovik.baseCommon.commoncompose.views.TopAppBar
import kz.dorvovik.presentation.utils.SumUtils
import kz.dorvovik.requestToPay.R
import kz.dorvovik.requestToPay.data.api.network.dto.request.init.PayerRequest
import kz.dorvovik.requestToPay.data.api.network.dto.request.init.RtpInitiateRequest
import kz.dorvovik.requestToPay.data.api.network.dto.response.init.RtpLimitsResponse
import kz.dorvovik.requestToPay.domain.entity.ContactItem
import kz.dorvovik.requestToPay.presentation.fragments.RtpMainFragmentDirections
import kz.dorvovik.requestToPay.presentation.state.RtpCreateState
import kz.dorvovik.requestToPay.presentation.util.PhoneChecker
import kz.dorvovik.requestToPay.presentation.viewModels.RtpCreateViewModel

@Composable
fun CreateScreenContent(
    navController: NavController, fragmentNavController: NavController, rtpCreateVM: RtpCreateViewModel,
    list: SnapshotStateList<ContactItem>?, isFromQrScanPage: Boolean?, totalAmount: MutableState<String>, rtpLimits: MutableState<RtpLimitsResponse?>
) {
    remember { list }
    // The system back press is taken over only when isFromQrScanPage is exactly true. When it is
    // null or false, the default back behaviour applies.
    BackHandler(enabled = isFromQrScanPage == true) {
        fragmentNavController.navigateUp()
    }
    Surface(modifier = Modifier.fillMaxSize()) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CreateScreenTopBar(navController, fragmentNavController, isFromQrScanPage)
            // Box stacks the footer over the body, and the footer's bottom-center alignment pins
            // it to the bottom edge.
            Box {
                CreateScreenBody(navController, list, totalAmount, rtpLimits)
                CreateScreenFooter(
                    Modifier.align(Alignment.BottomCenter),
                    rtpCreateVM,
                    list,
                    totalAmount,
                    rtpLimits
                )
            }
        }
    }
}

@Composable
fun CreateScreen(
    navController: NavController, fragmentNavController: NavController, rtpCreateVM: RtpCreateViewModel,
    amount: String?, list: SnapshotStateList<ContactItem>?, isFromQrScanPage: Boolean?
) {
    // Each new state emission recomposes this function and re-runs the when below.
    val state by rtpCreateVM.state.collectAsState()
    val defaultAmount = stringResource(R.string.rtp_default_amount)
    // Both values are created once per composition and then shared with the body and footer, so an
    // edit made in the body reaches the footer's checks. Because they use remember rather than
    // rememberSaveable, they are lost when the activity is recreated.
    val totalAmount = remember {
        mutableStateOf(amount ?: defaultAmount)
    }
    val rtpLimits = remember {
        mutableStateOf<RtpLimitsResponse?>(null)
    }
    // Only the listed state kinds draw anything. Any other state leaves the screen empty.
    when (state) {

        is BaseComposeState.Empty -> {
            // This is called during composition, so it runs again on every recomposition for as
            // long as the state stays Empty.
            rtpCreateVM.initiateLimits()
            CreateScreenContent(
                navController,
                fragmentNavController,
                rtpCreateVM,
                list,
                isFromQrScanPage,
                totalAmount,
                rtpLimits
            )
        }

        is BaseComposeState.Error -> {
            CreateScreenContent(
                navController,
                fragmentNavController,
                rtpCreateVM,
                list,
                isFromQrScanPage,
                totalAmount,
                rtpLimits
            )
            // The snackbar is drawn after the content with the error's message, and the form stays
            // on screen behind it.
            ErrorSnackbar(message = (state as BaseComposeState.Error).message)
        }

        is BaseComposeState.Loading -> {
            CreateScreenContent(
                navController,
                fragmentNavController,
                rtpCreateVM,
                list,
                isFromQrScanPage,
                totalAmount,
                rtpLimits
            )
            // The progress bar is likewise drawn after the content, which stays on screen.
            ProgressBar()
        }

        is RtpCreateState.InitiateLimits -> {
            // The limits are copied into remembered state, so they still apply after the view
            // model moves on to a later Loading or Error state.
            rtpLimits.value = (state as RtpCreateState.InitiateLimits).data
            CreateScreenContent(
                navController,
                fragmentNavController,
                rtpCreateVM,
                list,
                isFromQrScanPage,
                totalAmount,
                rtpLimits
            )
        }

        is RtpCreateState.InitiateRtp -> {
            // Only the navigation effect runs in this state; the form itself is not drawn.
            NavigateToSuccessPage(fragmentNavController, list, totalAmount)
        }

        else -> Unit
    }

}

@Composable
fun MessageView(modifier: Modifier, hasMessage: Boolean, message: String) {
    // When hasMessage is false nothing is drawn, so the row takes up no space above the button.
    if (hasMessage)
        Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Image(
                painter = painterResource(id = R.drawable.ic_warning_full),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = message,
                color = SimplyTheme.currentColors.textColor,
                style = SimplyTheme.currentTypography.bodyText
            )
        }
}

@Composable
fun NavigateToSuccessPage(
    controller: NavController,
    list: SnapshotStateList<ContactItem>?,
    totalAmount: MutableState<String>
) {
    // Only the first seven names are joined, and joinToString then appends its default "..."
    // marker. A contact with no fullName is shown as "Simply U.". A null list gives null, which
    // becomes an empty string below.
    val names = list?.joinToString(", ",
        limit = 7,
        transform = { contactItem ->
            contactItem.fullName ?: "Simply U."
        })
    // Elvis binds tighter than the comparison, so a null list counts as 0 and adds no suffix. For
    // example, ten contacts give a suffix built with the count 3.
    val moreContact = if (list?.size ?: 0 > 7)
        stringResource(R.string.and_more_contact, (list?.size ?: 0) - 7)
    else
        ""
    // The HTML in the string resource is parsed and then flattened with toString, which drops any
    // styling and leaves plain text for the navigation argument.
    val description = HtmlCompat.fromHtml(
        stringResource(
            R.string.description_success_rtp,
            totalAmount.value,
            names ?: "",
            moreContact
        ),
        HtmlCompat.FROM_HTML_MODE_LEGACY
    ).toString()
    val buttonText = stringResource(R.string.btn_details).uppercase()
    val title = stringResource(id = R.string.request_to_pay)
    val successText = stringResource(id = R.string.success)
    // The flag is kept in saved state, so it survives recreation. Because of this, a restored
    // screen does not navigate a second time.
    val navigated = rememberSaveable { mutableStateOf(false) }
    // Navigation runs once per InitiateRtp result, not on every recomposition.
    LaunchedEffect(Unit) {
        if (!navigated.value) {
            navigated.value = true
            controller.navigate(
                RtpMainFragmentDirections.actionRequestToPayMainFragmentToTransactionSuccessFragment(
                    title,
                    description,
                    buttonText,
                    successText
                )
            )
        }
    }
}

@Composable
fun CreateScreenFooter(
    modifier: Modifier,
    model: RtpCreateViewModel,
    list: SnapshotStateList<ContactItem>?,
    totalAmount: MutableState<String>,
    rtpLimits: MutableState<RtpLimitsResponse?>
) {
    // Every character other than digits and decimal separators is dropped before parsing, so
    // "1 500" becomes 1500. A value that cannot be parsed counts as zero.
    val inputtedAmount = totalAmount.value.filter {
        // Commas are turned into dots, so "12,50" parses as 12.50. Input with mixed separators,
        // such as "1.000,5", becomes "1.000.5", fails to parse, and counts as zero.
        it.isDigit() || it == '.' || it == ','
    }.replace(',', '.').toBigDecimalOrNull() ?: BigDecimal.ZERO
    // This sums each contact's reqAmount. For example, amounts of 500, 500 and 1000 give 2000. A
    // null list gives zero.
    val totalStateAmount = list?.fold(BigDecimal.valueOf(0)) { acc, contactItem ->
        acc.add(contactItem.reqAmount)
    } ?: BigDecimal(0)
    // Both bounds are inclusive. Until the limits have loaded, this is false and the button stays
    // disabled.
    val hasLimitSum =
        rtpLimits.value?.let { inputtedAmount >= it.minAmount && inputtedAmount <= it.maxAmount }
            ?: false
    // Each contact's amount must be at least the minimum, but no per-contact maximum is checked. A
    // null list or null limits give false.
    val hasPayerLimit = rtpLimits.value?.let {
        list?.all { payer ->
            payer.reqAmount >= it.minAmount
        }
    } == true
    val hasList = list?.let { it.size > 0 } == true
    // A message appears only when the entered total exceeds the sum. For example, a total of 3000
    // against a sum of 2000 shows the 1000 difference, formatted to two decimals. A total below
    // the sum shows no message.
    val hasMessage = inputtedAmount > totalStateAmount
    val message = if (hasMessage) {
        // The context is read only in this branch, because formatting the difference is the only
        // step that needs it.
        val context = LocalContext.current
        stringResource(
            R.string.sum_difference_message,
            SumUtils.formatSum(context, (inputtedAmount.subtract(totalStateAmount)).toString(), 2)
                .toString()
        )
    } else {
        ""
    }
    // All four checks must pass. Because hasMessage covers only an excess, a total below the
    // contacts' sum can still enable the button.
    val enabledButton = !hasMessage && hasLimitSum && hasPayerLimit && hasList
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MessageView(Modifier.align(Alignment.CenterHorizontally), hasMessage, message)
        Spacer(modifier = Modifier.height(8.dp))
        // The request sends the entered total rather than the contacts' sum, together with each
        // contact's normalized phone number, amount, bank name and full name.
        YellowRoundedButton(
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 16.dp
            ),
            buttonText = stringResource(R.string.btn_send_rtp, totalAmount.value)
                .uppercase(),
            enabled = enabledButton,
            onClick = {
                val payers: ArrayList<PayerRequest> = arrayListOf()
                list?.forEach { contact ->
                    payers.add(
                        PayerRequest(
                            PhoneChecker.normalizePhoneNumber(contact.phoneNumber),
                            contact.reqAmount,
                            contact.bankName!!,
                            contact.fullName
                        )
                    )
                }
                model.initiateRtp(RtpInitiateRequest(payers, inputtedAmount))
            })
    }

}

@Composable
fun CreateScreenTopBar(navController: NavController, fragmentNavController: NavController, isFromQrScanPage: Boolean?) {
    // The back arrow picks the same controller as the BackHandler: the fragment-level one when
    // opened from the QR scan page, and the screen's own controller otherwise.
    TopAppBar(stringResource(id = R.string.require_sum)) {
        if (isFromQrScanPage == true) {
            fragmentNavController.navigateUp()
        } else {
            navController.navigateUp()
        }
    }
}
