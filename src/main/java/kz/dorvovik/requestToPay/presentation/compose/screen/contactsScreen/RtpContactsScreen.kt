/*
 * Builds the request-to-pay contact picker screen. The stateful entry point reads the create view
 * model's state, remembers the contact list, search text, participant count and sheet flag, and
 * passes them to the stateless overload for every handled state. It adds a progress bar or error
 * snackbar, and opens the card sheet when init data arrives. The overload fills the remembered
 * list from the contacts view model's filtered contacts, asks for the contacts permission while
 * that data is absent, and lays out the body, footer, snackbar and bottom sheet. The footer hands
 * the chosen contacts and the total amount to the "create" destination through the saved state
 * handle.
 */
package kz.dorvovik.requestToPay.presentation.compose.screen.contactsScreen

import android.Manifest
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import java.math.BigDecimal
import kz.dorvovik.baseCommon.commoncompose.BaseComposeState
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme
import kz.dorvovik.baseCommon.commoncompose.views.ErrorSnackbar
import kz.dorvovik.baseCommon.commoncompose.views.ModalBottomSheet
import kz.dorvovik.baseCommon.commoncompose.views.SimplySnackbar
import kz.dorvovik.baseCommon.commoncompose.views.YellowRoundedButton
import kz.dorvovik.baseCommon.commoncompose.views.ProgressBar
import kz.dorvovik.baseCommon.commoncompose.views.TopAppBar
import kz.dorvovik.contacts.presentation.model.ContactModel
import kz.dorvovik.contacts.presentation.viewmodel.ContactsViewModel
import kz.dorvovik.requestToPay.R
import kz.dorvovik.requestToPay.data.api.network.dto.response.init.RtpInitResponse
import kz.dorvovik.requestToPay.domain.entity.ContactItem
import kz.dorvovik.requestToPay.presentation.state.RtpCreateState
import kz.dorvovik.requestToPay.presentation.viewModels.RtpCreateViewModel

/**
 * Every branch below gets the same remembered objects, so moving between Loading, Error, Empty and
 * InitRtp keeps the list, scroll position, search text and count.
 */
@OptIn(ExperimentalAnimationApi::class, ExperimentalPermissionsApi::class, ExperimentalMaterialApi::class)
@Composable
fun RtpContactsScreen(
    navController: NavController,
    rtpCreateVM: RtpCreateViewModel,
    contactsVM: ContactsViewModel,
    totalAmount: String,
    list: SnapshotStateList<ContactItem>?
) {
    // Reading value here makes each new emitted state recompose this function and re-run the when
    // below.
    val model = rtpCreateVM.state.collectAsState().value
    // Starts empty; the overload fills it only once, on the first non-null filtered contacts list.
    val contacts = remember { SnapshotStateList<ContactItem>() }
    val listState = rememberLazyListState()
    // Only the search text uses rememberSaveable, so only it survives configuration changes.
    val textState = rememberSaveable { mutableStateOf("") }
    // Computed once on first composition: a preselected list of 3 gives 3, a null list gives 0,
    // and later size changes of list are not picked up.
    val count = remember { mutableStateOf(list?.size ?: 0) }
    val openBottomSheet = remember { mutableStateOf(false) }
    when (model) {
        is BaseComposeState.Loading -> {
            // Init data is null here, so the card sheet gets no response while loading.
            RtpContactsScreen(
                navController,
                rtpCreateVM,
                contactsVM,
                contacts,
                listState,
                totalAmount,
                list,
                textState,
                count,
                null,
                openBottomSheet
            )
            // Emitted after the screen, so the progress bar is drawn over it.
            ProgressBar()
        }
        is BaseComposeState.Error -> {
            RtpContactsScreen(
                navController,
                rtpCreateVM,
                contactsVM,
                contacts,
                listState,
                totalAmount,
                list,
                textState,
                count,
                null,
                openBottomSheet
            )
            // The screen stays usable underneath while the error message is shown.
            ErrorSnackbar(model.message)
        }
        is BaseComposeState.Empty -> {
            RtpContactsScreen(
                navController,
                rtpCreateVM,
                contactsVM,
                contacts,
                listState,
                totalAmount,
                list,
                textState,
                count,
                null,
                openBottomSheet
            )
        }
        is RtpCreateState.InitRtp -> {
            RtpContactsScreen(
                navController,
                rtpCreateVM,
                contactsVM,
                contacts,
                listState,
                totalAmount,
                list,
                textState,
                count,
                model.data,
                openBottomSheet
            )
            // This runs once each time a new InitRtp state arrives, not on every recomposition.
            // CardBottomSheet receives the same MutableState and can reset it.
            LaunchedEffect(model) { openBottomSheet.value = true }
        }

        else -> Unit
    }
}

/**
 * Stateless overload: all state comes from the caller, and it merges contacts from the contacts
 * view model into contactItems.
 */
@ExperimentalAnimationApi
@ExperimentalPermissionsApi
@ExperimentalMaterialApi
@Composable
fun RtpContactsScreen(
    navController: NavController,
    rtpCreateVM: RtpCreateViewModel,
    contactsVM: ContactsViewModel,
    contactItems: SnapshotStateList<ContactItem>,
    lazyListState: LazyListState,
    totalAmount: String,
    list: SnapshotStateList<ContactItem>?,
    searchText: MutableState<String>,
    participantsCount: MutableState<Int>,
    initData: RtpInitResponse?,
    openBottomSheet: MutableState<Boolean>
) {
    // Null until the LiveData holds a value, and that null is what starts the permission check.
    val reposeList = contactsVM.filteredContacts.observeAsState()

    val scaffoldState = remember { SnackbarHostState() }

    // Runs on each recomposition but does nothing once reposeList has a value.
    CheckContactsPermission(contactsVM, reposeList)

    // First arrival fills contactItems; every later emission only toggles visibility, so contacts
    // first appearing in a later list are never added.
    reposeList.value?.let { networkList ->
        if (contactItems.isEmpty()) {
            networkList.forEach {
                // Matching is by phone number, so a preselected entry replaces the fresh item and
                // keeps its amount and chosen flag.
                val contactItem = list?.find { p ->
                    p.phoneNumber == it.mobileNumber
                }
                val item = if (contactItem != null) {
                    contactItem
                } else {
                    // A contact not in the preselected list starts visible, unchosen, with a zero
                    // amount and no bank data.
                    ContactItem(
                        id = it.id,
                        fullName = null,
                        nameInContact = it.name,
                        phoneNumber = it.mobileNumber,
                        bankName = null,
                        bankIcon = null,
                        reqAmount = BigDecimal(0),
                        isVisible = true,
                        isChosen = false
                    )
                }
                // Adding to the SnapshotStateList triggers recomposition of readers such as the
                // body and footer.
                contactItems.add(item)
            }
        } else {
            // Show only the contacts that are present in the filtered list
            contactItems.forEach {
                // If the filtered list holds only one number, every other item gets isVisible
                // false; nothing is removed, so chosen items keep their state.
                it.isVisible = networkList.find { p -> p.mobileNumber == it.phoneNumber } != null
            }
        }
    }

    // Both slots receive the sheet's coroutine scope, and the sheet content also gets the sheet
    // state.
    ModalBottomSheet(
        screenContent = { scope, _ ->
            Surface(modifier = Modifier.fillMaxSize()) {
                Column {
                    TopAppBar(stringResource(R.string.rtp_title)) {
                        // Back leaves without passing any payers forward.
                        navController.popBackStack()
                    }
                    Box(
                        modifier = Modifier.background(
                            color = SimplyTheme.currentColors.background,
                            shape = RectangleShape
                        )
                    ) {
                        // Gets the shared snackbar state and sheet scope together with the list
                        // and count it can change.
                        ContactsScreenBody(
                            rtpCreateVM = rtpCreateVM,
                            contactsVM = contactsVM,
                            contactItems = contactItems,
                            lazyListState = lazyListState,
                            searchText = searchText,
                            participantsCount = participantsCount,
                            snackbarState = scaffoldState,
                            scope = scope
                        )
                        // Drawn after the body in the Box and aligned to the bottom, so it stays
                        // on top of the list.
                        ContactsScreenFooter(
                            Modifier.align(Alignment.BottomCenter),
                            controller = navController,
                            list = contactItems,
                            totalAmount = totalAmount
                        )
                        // Last child of the Box, so at the shared bottom alignment it is drawn
                        // over the footer.
                        SimplySnackbar(
                            modifier = Modifier.align(Alignment.BottomCenter),
                            title = stringResource(R.string.rtp_participant_limit_content),
                            subtitle = stringResource(R.string.rtp_participant_limit_confirm),
                            snackbarState = scaffoldState
                        )
                    }
                }
            }
        },
        bottomSheetContent = { scope, modalBottomSheetState ->
            CardBottomSheet(
                contactItems = contactItems,
                participantsCount = participantsCount,
                response = initData,
                openBottomSheet = openBottomSheet,
                scope = scope,
                modalBottomSheetState = modalBottomSheetState
            )
        }
    )
}

/**
 * Only acts while the contacts data is null, so it stops once contacts have loaded.
 */
@ExperimentalPermissionsApi
@Composable
private fun CheckContactsPermission(
    contactsViewModel: ContactsViewModel,
    reposeList: State<List<ContactModel>?>
) {
    if (reposeList.value == null) {
        // This is only remembered while the data is null, and it is dropped once the list arrives.
        val state = rememberPermissionState(Manifest.permission.READ_CONTACTS)
        // Denied permission starts the request; keyed on the constant LocalLifecycleOwner object,
        // the effect runs once while this branch stays composed.
        if (state.status == PermissionStatus.Granted) {
            val contentResolver = LocalContext.current.contentResolver
            // Called during composition, so it is repeated on each pass where the data is still
            // null and permission is granted.
            contactsViewModel.refreshContacts(contentResolver)
        } else
            LaunchedEffect(LocalLifecycleOwner) { state.launchPermissionRequest() }
    }
}


/**
 * Only chosen items are passed on, in their list order, whether or not they are currently visible.
 */
@Composable
private fun ContactsScreenFooter(
    modifier: Modifier,
    controller: NavController,
    list: SnapshotStateList<ContactItem>,
    totalAmount: String
) {
    // The values are stored on this screen's back stack entry, which sits under "create" after
    // navigation; a null entry skips both sets but still navigates, and ArrayList gives a concrete
    // list type for the saved state.
    YellowRoundedButton(
        modifier = modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
        buttonText = stringResource(R.string.continue_button).uppercase(),
        onClick = {
            val total = list.filter { it.isChosen }
            controller.currentBackStackEntry?.savedStateHandle?.set(
                "payers",
                ArrayList(total)
            )
            controller.currentBackStackEntry?.savedStateHandle?.set("totalAmount", totalAmount)
            controller.navigate("create")
        }
    )
}
