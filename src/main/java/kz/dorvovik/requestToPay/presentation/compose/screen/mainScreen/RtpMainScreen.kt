/*
 * Draws the request-to-pay main screen and drives a chained load of payee history, payer history
 * and balance from the view model's state flow. The stateful RPMainScreen collects state and keeps
 * the loaded lists, the balance and the clicked items in remembered MutableState holders. On each
 * success it stores the result, then starts the next load. Every branch re-renders the stateless
 * overload with those same holders, so data from earlier states stays on screen as later states
 * arrive. The stateless overload wraps the screen in a modal bottom sheet whose content depends on
 * the pager page, and shows a footer button only on the ask-money page.
 */
package kz.dorvovik.requestToPay.presentation.compose.screen.mainScreen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.NavController

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState

import kz.dorvovik.baseCommon.commoncompose.BaseComposeState
import kz.dorvovik.baseCommon.commoncompose.views.ErrorSnackbar
import kz.dorvovik.baseCommon.commoncompose.views.ModalBottomSheet
import kz.dorvovik.baseCommon.commoncompose.views.ProgressBar
import kz.dorvovik.baseCommon.commoncompose.views.SimplySnackbar
import kz.dorvovik.baseCommon.commoncompose.views.TopAppBar
import kz.dorvovik.baseCommon.commoncompose.views.YellowRoundedButton
import kz.dorvovik.requestToPay.R
import kz.dorvovik.requestToPay.data.api.network.dto.response.history.PayerHistory
import kz.dorvovik.requestToPay.domain.entity.PayeeHistoryEntity
import kz.dorvovik.requestToPay.domain.entity.enums.RtpType
import kz.dorvovik.requestToPay.presentation.compose.widget.RtpDetailsBottomSheet
import kz.dorvovik.requestToPay.presentation.compose.widget.TransferBottomSheet
import kz.dorvovik.requestToPay.presentation.state.RtpTransactionComposeState
import kz.dorvovik.requestToPay.presentation.viewModels.RtpViewModel
import kz.dorvovik.transfers.domain.entity.GetBalanceEntity

@OptIn(ExperimentalPagerApi::class)
@Composable
fun RPMainScreen(
    navController: NavController,
    fragmentNavController: NavController,
    rtpVM: RtpViewModel
) {

    // Reading value here makes the whole function recompose on every emission, so the when below
    // always reacts to the latest state only.
    val state = rtpVM.state.collectAsState().value

    val pagerState = rememberPagerState()

    // Remembered holders survive recomposition, so a value stored in one state branch is still
    // there after the state moves on.
    val balance = remember { mutableStateOf<GetBalanceEntity?>(null) }
    val groupedPayeeHistory = remember { mutableStateOf<List<List<PayeeHistoryEntity>>?>(null) }
    val groupedPayerHistory = remember { mutableStateOf<List<List<PayerHistory>>?>(null) }
    val clickedPayeeHistoryItem = remember { mutableStateOf<PayeeHistoryEntity?>(null) }
    val clickedPayerHistoryItem = remember { mutableStateOf<PayerHistory?>(null) }

    // Branches form a chain: Empty with no payee groups calls loadPayeeHistory,
    // PayeeHistorySuccess stores and calls loadPayerHistory, PayerHistorySuccess stores and calls
    // getBalance, and BalanceSuccess only stores. These calls run directly in composition, so they
    // repeat on any recomposition while that state is current.
    when (state) {

        is BaseComposeState.Empty -> if (!groupedPayeeHistory.value.isNullOrEmpty()) {

            // Redraws with the kept data when payee groups exist. When they are null or empty,
            // nothing is drawn and the first load starts instead.
            RPMainScreen(
                navController,
                fragmentNavController,
                rtpVM,
                pagerState,
                balance,
                groupedPayeeHistory,
                groupedPayerHistory,
                clickedPayeeHistoryItem,
                clickedPayerHistoryItem,
            )
        } else rtpVM.loadPayeeHistory()

        is BaseComposeState.Loading -> {

            RPMainScreen(
                navController,
                fragmentNavController,
                rtpVM,
                pagerState,
                balance,
                groupedPayeeHistory,
                groupedPayerHistory,
                clickedPayeeHistoryItem,
                clickedPayerHistoryItem,
            )

            // Drawn alongside the screen rather than instead of it, so lists already loaded stay
            // visible during loading.
            ProgressBar()
        }

        is BaseComposeState.Error -> {

            RPMainScreen(
                navController,
                fragmentNavController,
                rtpVM,
                pagerState,
                balance,
                groupedPayeeHistory,
                groupedPayerHistory,
                clickedPayeeHistoryItem,
                clickedPayerHistoryItem,
            )

            // The error message is shown over the same kept screen, not on a blank page.
            ErrorSnackbar(state.message)
        }

        is RtpTransactionComposeState.PayeeHistorySuccess<*> -> {

            // The state is star-projected, so this cast restores the element type. The generic
            // arguments are not checked at runtime.
            groupedPayeeHistory.value = state.payeeHistory as List<List<PayeeHistoryEntity>>

            RPMainScreen(
                navController,
                fragmentNavController,
                rtpVM,
                pagerState,
                balance,
                groupedPayeeHistory,
                groupedPayerHistory,
                clickedPayeeHistoryItem,
                clickedPayerHistoryItem,
            )

            // Starts the second step of the chain. PayerHistorySuccess then fills the payer tab.
            rtpVM.loadPayerHistory()
        }

        is RtpTransactionComposeState.PayerHistorySuccess<*> -> {

            groupedPayerHistory.value = state.payerHistory as List<List<PayerHistory>>

            RPMainScreen(
                navController,
                fragmentNavController,
                rtpVM,
                pagerState,
                balance,
                groupedPayeeHistory,
                groupedPayerHistory,
                clickedPayeeHistoryItem,
                clickedPayerHistoryItem,
            )

            // The balance fetched here is what TransferBottomSheet later receives through the
            // balance holder.
            rtpVM.getBalance()
        }

        is RtpTransactionComposeState.BalanceSuccess -> {

            balance.value = state.balance

            RPMainScreen(
                navController,
                fragmentNavController,
                rtpVM,
                pagerState,
                balance,
                groupedPayeeHistory,
                groupedPayerHistory,
                clickedPayeeHistoryItem,
                clickedPayerHistoryItem,
            )
        }

        is RtpTransactionComposeState.AgreeTransactionSuccess -> {

            // Passes whichever payer item was last clicked under the key "payer". It is null if
            // none was clicked.
            fragmentNavController.navigate(
                R.id.action_to_getOtpBottomSheet, bundleOf(
                    "payer" to clickedPayerHistoryItem.value
                )
            )

            // Resetting to Empty stops the navigate call from firing again on the next
            // recomposition. The Empty branch then just redraws, because payee groups are already
            // present.
            rtpVM.mutableState.value = BaseComposeState.Empty
        }

        is RtpTransactionComposeState.RejectTransactionSuccess -> rtpVM.loadPayerHistory()

        else -> Unit
    }
}

/**
 * Stateless layout that only reads and writes the holders it is given. All loading decisions stay
 * in the stateful overload above.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun RPMainScreen(
    navController: NavController,
    fragmentNavController: NavController,
    rtpVM: RtpViewModel,
    pagerState: PagerState,
    balance: MutableState<GetBalanceEntity?>,
    groupedPayeeHistory: MutableState<List<List<PayeeHistoryEntity>>?>,
    groupedPayerHistory: MutableState<List<List<PayerHistory>>?>,
    clickedPayeeHistoryItem: MutableState<PayeeHistoryEntity?>,
    clickedPayerHistoryItem: MutableState<PayerHistory?>
) {

    // Shared between RtpDetailsBottomSheet and SimplySnackbar: the sheet is handed sheetText and
    // the host state, and the snackbar shows sheetText with the copied label.
    val snackbarHostState = remember { SnackbarHostState() }
    val sheetText = remember { mutableStateOf("") }

    // The first lambda builds the screen and the second builds the sheet content. Both receive the
    // same coroutine scope and sheet state, which are passed on to the body and to the sheets.
    ModalBottomSheet(
        { scope, modalBottomSheetState ->

            Surface(
                modifier = Modifier.fillMaxSize()
            ) {

                Column {

                    TopAppBar(stringResource(id = R.string.main_title)) {
                        // Back goes up through fragmentNavController, while the footer's create
                        // action uses navController.
                        fragmentNavController.navigateUp()
                    }

                    // Stacking body and footer in one Box lets the footer align to the bottom edge
                    // over the body.
                    Box(contentAlignment = Alignment.TopStart) {

                        MainScreenBody(
                            Modifier.align(Alignment.TopCenter),
                            navController,
                            rtpVM,
                            pagerState,
                            groupedPayeeHistory,
                            groupedPayerHistory,
                            clickedPayeeHistoryItem,
                            clickedPayerHistoryItem,
                            scope,
                            modalBottomSheetState
                        )

                        MainScreenFooter(
                            Modifier.align(Alignment.BottomCenter),
                            navController,
                            rtpVM,
                            pagerState
                        )
                    }
                }
            }
        },
        { scope, modalBottomSheetState ->

            if (pagerState.currentPage == RtpType.ASK_MONEY.ordinal) {

                // The pager page index is compared with RtpType ordinals, so the tab order must
                // follow the enum's declaration order. Any other page gives an empty sheet.
                Box(contentAlignment = Alignment.TopStart) {

                    RtpDetailsBottomSheet(
                        clickedPayeeHistoryItem.value,
                        snackbarHostState,
                        sheetText,
                        scope,
                        modalBottomSheetState
                    )

                    SimplySnackbar(
                        Modifier.align(Alignment.BottomCenter),
                        stringResource(R.string.copied_label),
                        sheetText.value,
                        snackbarHostState
                    )
                }

            } else if (pagerState.currentPage == RtpType.SEND_MONEY.ordinal)
                // Gets the balance holder itself rather than its value, so a balance arriving
                // later still reaches the open sheet.
                TransferBottomSheet(
                    rtpVM,
                    clickedPayerHistoryItem.value,
                    balance,
                    scope,
                    modalBottomSheetState
                )
        }
    )
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun MainScreenFooter(
    modifier: Modifier,
    navController: NavController,
    viewModel: RtpViewModel,
    pagerState: PagerState
) {

    // The footer exists only on the ask-money page. On other pages this composable emits nothing.
    if (pagerState.currentPage == RtpType.ASK_MONEY.ordinal)
        YellowRoundedButton(
            modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            stringResource(id = R.string.create_label).uppercase()
        ) {

            // Uses a string route on navController, unlike the id-based actions on
            // fragmentNavController.
            navController.navigate("create")

            // Resetting to Empty means that on return the Empty branch redraws with the kept payee
            // groups instead of replaying the previous state.
            viewModel.mutableState.value = BaseComposeState.Empty
        }
}
