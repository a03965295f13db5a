/*
 * Shows the request-to-pay history as two swipeable tabs: the ask-money tab lists payee history
 * and the send-money tab lists payer history. Each history comes in as a list of groups, and each
 * group is drawn as a date header followed by one row per entry. Tapping a tab animates the pager,
 * and swiping the pager moves the tab selection. Rows get the caller's clicked-item state and a
 * callback that opens the bottom sheet. When both histories have loaded and are empty, the screen
 * moves on to the "create" route once.
 */
package kz.dorvovik.requestToPay.presentation.compose.screen.mainScreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme
import kz.dorvovik.feature_locale.DateLocalManager
import kz.dorvovik.feature_locale.LocaleManager
import kz.dorvovik.network.utils.DateUtils
import kz.dorvovik.requestToPay.R
import kz.dorvovik.requestToPay.data.api.network.dto.response.history.PayerHistory
import kz.dorvovik.requestToPay.domain.entity.PayeeHistoryEntity
import kz.dorvovik.requestToPay.domain.entity.enums.RtpType
import kz.dorvovik.requestToPay.presentation.compose.widget.RtpAskMain
import kz.dorvovik.requestToPay.presentation.compose.widget.RtpAnswerMain
import kz.dorvovik.requestToPay.presentation.viewModels.RtpViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import org.koin.compose.koinInject

/**
 * The grouped histories and clicked-item holders are MutableState owned by the caller. This
 * function only reads the histories and passes the clicked-item states down to the row widgets.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun MainScreenBody(
    modifier: Modifier,
    navController: NavController,
    rtpVM: RtpViewModel,
    pagerState: PagerState,
    groupedPayeeHistory: MutableState<List<List<PayeeHistoryEntity>>?>,
    groupedPayerHistory: MutableState<List<List<PayerHistory>>?>,
    clickedPayeeHistoryItem: MutableState<PayeeHistoryEntity?>,
    clickedPayerHistoryItem: MutableState<PayerHistory?>,
    scope: CoroutineScope,
    modalBottomSheetState: ModalBottomSheetState
){
    // The order of this list fixes tab and page indices: ASK_MONEY is index 0 and SEND_MONEY is
    // index 1.
    val pagerStateValues = listOf(
        RtpType.ASK_MONEY,
        RtpType.SEND_MONEY
    )
    // Read during composition, before navigate runs, so this is the bundle of the entry that is
    // showing this screen. It is null if that entry has no arguments.
    val navigationArgument = navController.currentBackStackEntry?.arguments
    // remember keeps this flag only while the composable stays in composition. If it leaves and
    // re-enters, the flag starts as false again.
    val navigationCheck = remember { mutableStateOf(false) }
    // show() is a suspending call, so it is launched in the caller's scope rather than run inline.
    val openBottomSheet: () -> Unit = {
        scope.launch { modalBottomSheetState.show() }
    }

    //Navigate to the create screen if both histories are empty
    if (groupedPayeeHistory.value?.isEmpty() == true
        && groupedPayerHistory.value?.isEmpty() == true
        && navigationCheck.value == false)
    {
        // The flag is set whether or not the current entry has arguments, so a recomposition
        // does not push the create screen again.
        navigationCheck.value = true
        // Nothing is written when the current entry has no arguments bundle.
        navigationArgument?.putBoolean("hasEmptyHistory", true)
        // The check above needs both values to be non-null and empty. For example, payee = [] and
        // payer = null does not navigate, because null?.isEmpty() == true is false.
        navController.navigate("create")
    }

    Column(modifier = modifier) {
        // selectedTabIndex follows pagerState.currentPage, so a swipe also changes the selected
        // tab. pagerTabIndicatorOffset makes the indicator track the scroll offset during a swipe.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            backgroundColor = SimplyTheme.currentColors.tabRowBackground,
            indicator = {
                TabRowDefaults.Indicator(
                    modifier = Modifier.pagerTabIndicatorOffset(pagerState, it),
                    color = SimplyTheme.currentColors.tabIndicator
                )
            },
        ) {
            // index here is the same index used for the pager page, which keeps tab clicks and
            // pages aligned.
            pagerStateValues.forEachIndexed { index, s ->
                val title = when (s) {
                    // This when has no else branch, so any new RtpType value will not compile
                    // until it gets a title here.
                    RtpType.SEND_MONEY -> stringResource(R.string.create_send_tab).uppercase()
                    RtpType.ASK_MONEY -> stringResource(R.string.create_ask_tab).uppercase()
                }
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                    text = { Text(text = title) }
                )
            }
        }

        // count equals the list size, so there are two pages. Each page builds its own lazy list.
        HorizontalPager(
            count = pagerStateValues.size,
            state = pagerState
        ) { page ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(SimplyTheme.currentColors.listBackground)
                    .padding(horizontal = 16.dp),
                contentPadding = PaddingValues(bottom = 72.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                when (pagerStateValues[page]) {
                    RtpType.ASK_MONEY -> {
                        // Each group adds one header item plus one item per entry. For example,
                        // groups of sizes 3 and 2 produce 2 + 5 = 7 list items. A null value
                        // leaves the page empty.
                        groupedPayeeHistory.value?.forEach { ask_group ->
                            item {
                                // The ask tab puts 16dp above each header, while the send tab uses
                                // 8dp.
                                Spacer(Modifier.height(16.dp))

                                // Format date
                                val context = LocalContext.current
                                // The header uses only the group's first entry, parsed as a
                                // date-time, and shows it as day plus month name. Every group must
                                // be non-empty, because first() throws on an empty list.
                                val date = DateUtils.parseDateOrNow(
                                    ask_group.first().operationCreatedDateTime,
                                    "yyyy-MM-dd HH:mm:ss"
                                )

                                // The LocaleManager is resolved from Koin inside each header item,
                                // not once for the whole screen.
                                val localeManager: LocaleManager = koinInject()

                                Text(
                                    text = DateLocalManager.formatDate(
                                        context,
                                        date,
                                        "dd MMMM",
                                        localeManager
                                    ),
                                    color = SimplyTheme.currentColors.dateHeaderText,
                                    style = SimplyTheme.currentTypography.dateHeader
                                )
                            }
                            // No item keys are given, so rows are identified by position within
                            // the lazy list.
                            items(ask_group.size) { index ->
                                RtpAskMain(
                                    ask_group[index],
                                    clickedPayeeHistoryItem,
                                    openBottomSheet
                                )
                            }
                        }
                    }

                    RtpType.SEND_MONEY -> {
                        // Send groups follow the same header-plus-rows pattern, using the payer
                        // history entries.
                        groupedPayerHistory.value?.forEach { send_group ->
                            item {
                                Spacer(Modifier.height(8.dp))

                                // Format date
                                val context = LocalContext.current
                                // Payer entries are parsed with a date-only pattern on
                                // createdDate, unlike the date-time pattern on the ask tab. Here
                                // too first() throws if a group is empty.
                                val date =
                                    DateUtils.parseDateOrNow(
                                        send_group.first().createdDate,
                                        "yyyy-MM-dd"
                                    )

                                val localeManager: LocaleManager = koinInject()

                                Text(
                                    text = DateLocalManager.formatDate(
                                        context,
                                        date,
                                        "dd MMMM",
                                        localeManager
                                    ),
                                    color = SimplyTheme.currentColors.dateHeaderText,
                                    style = SimplyTheme.currentTypography.dateHeader
                                )
                            }
                            // Unlike the ask rows, each answer row also receives the view model
                            // along with the clicked-item state and the bottom-sheet callback.
                            items(send_group.size) { index ->
                                RtpAnswerMain(
                                    rtpVM,
                                    send_group[index],
                                    clickedPayerHistoryItem,
                                    openBottomSheet
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
