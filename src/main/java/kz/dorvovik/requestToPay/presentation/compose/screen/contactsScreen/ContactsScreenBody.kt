/*
 * Renders a Jetpack Compose screen for picking contacts: a header with a participant count, a
 * search field, and a lazy list of contact rows. ContactsScreenBody stacks the header, SearchInput
 * and ContactsList. ContactsList keeps only the visible entries of the shared SnapshotStateList
 * and builds one ContactsItem per entry. Each row's click logic reads and rewrites that same list
 * and the participantsCount state, which the caller owns. Search text lives in caller-owned
 * MutableState, and every edit is passed to ContactsViewModel.filterContacts.
 */
package kz.dorvovik.requestToPay.presentation.compose.screen.contactsScreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme
import kz.dorvovik.baseCommon.commoncompose.views.BorderedImage
import kz.dorvovik.baseCommon.commoncompose.views.UserIcon
import kz.dorvovik.contacts.presentation.viewmodel.ContactsViewModel
import kz.dorvovik.requestToPay.R
import kz.dorvovik.requestToPay.domain.entity.ContactItem
import kz.dorvovik.requestToPay.presentation.viewModels.RtpCreateViewModel

@Composable
fun ContactsItem(
    initRtp: () -> Unit,
    contactItems: SnapshotStateList<ContactItem>,
    contactItem: ContactItem,
    snackbarState: SnackbarHostState,
    participantsCount: MutableState<Int>,
    scope: CoroutineScope,
) {
    // first() finds the current list entry with the same phone number and throws
    // NoSuchElementException if none exists. Reading from the list rather than the passed
    // contactItem means the icon and checkbox show the latest copy after an entry is replaced.
    val item = contactItems.first { it.phoneNumber == contactItem.phoneNumber }
    // isChosen is a local var recomputed on each recomposition. Setting it inside the click lambda
    // changes only the captured copy; the checkbox visibly changes because the list entry is
    // replaced, which recomposes the row.
    var isChosen = contactItems.first { it.phoneNumber == contactItem.phoneNumber }.isChosen
    val onContactClick = {
        when {
            // Unselecting is checked first, so a chosen contact can always be cleared, even at the
            // limit. The entry is swapped for a copy with isChosen false, and the count drops by
            // one.
            isChosen -> {
                isChosen = false
                // indexOf looks up the entry equal to this row's contactItem, which ContactsList
                // took from the same list.
                val index = contactItems.indexOf(contactItem)
                contactItems.set(index, contactItem.copy(isChosen = false))
                participantsCount.value -= 1
            }
            // At exactly 10 participants, tapping an unchosen row only shows a short snackbar.
            // showSnackbar suspends, so it runs in the supplied scope. Example: with 10 chosen,
            // tapping a chosen row takes the first branch and leaves 9; tapping an unchosen row
            // hits this branch and the count stays 10.
            participantsCount.value == 10 -> {
                scope.launch {
                    snackbarState.showSnackbar("Custom Snackbar", duration = SnackbarDuration.Short)
                }
            }
            else -> {
                // Below the limit, the tap is handed to initRtp. This branch neither marks the
                // item chosen nor changes participantsCount.
                initRtp.invoke()
            }
        }
    }
    Row(
        Modifier
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .clickable(onClick = { onContactClick.invoke() }),
        Arrangement.spacedBy(16.dp),
        Alignment.CenterVertically,
    ) {
        // The checkbox and the whole row call the same onContactClick, so both tap targets follow
        // the same three-way rule.
        Checkbox(
            modifier = Modifier.size(20.dp),
            checked = isChosen,
            onCheckedChange = { onContactClick.invoke() },
            colors = CheckboxDefaults.colors(
                checkedColor = SimplyTheme.currentColors.green800,
                uncheckedColor = when (participantsCount.value == 10) {
                    // Unchecked boxes turn red once the count reaches 10, signalling that no more
                    // contacts can be added.
                    true -> SimplyTheme.currentColors.red800
                    false -> SimplyTheme.currentColors.blackOOpacity0
                },
                checkmarkColor = SimplyTheme.currentColors.aquaFalse,
            ),
        )

        UserIcon(
            fullName = item.nameInContact
        )
        UserNameAndNumber(
            modifier = Modifier.weight(1f),
            item = contactItem
        )
        // The bank card calls initRtp directly and skips the limit check in onContactClick.
        UserCard(
            onClick = { initRtp.invoke() },
            item = contactItem,
        )
    }
}

@Composable
fun ContactsList(
    rtpCreateVM: RtpCreateViewModel,
    contactItems: SnapshotStateList<ContactItem>,
    lazyListState: LazyListState,
    participantsCount: MutableState<Int>,
    snackbarState: SnackbarHostState,
    scope: CoroutineScope,
) {
    LazyColumn(
        modifier = Modifier.padding(bottom = 80.dp),
        state = lazyListState,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The filter runs inside the LazyColumn content lambda, so it is redone when contactItems
        // changes. Hidden entries stay in contactItems, so ContactsItem's lookups search the full
        // list, not just the visible slice.
        val list = contactItems.filter { it.isVisible }
        items(list) { contactItem ->
            ContactsItem(
                initRtp = { rtpCreateVM.initRtp(contactItem.phoneNumber) },
                contactItems = contactItems,
                contactItem = contactItem,
                snackbarState = snackbarState,
                participantsCount = participantsCount,
                scope = scope,
            )
        }
    }
}

@Composable
fun ContactsScreenBody(
    rtpCreateVM: RtpCreateViewModel,
    contactsVM: ContactsViewModel,
    contactItems: SnapshotStateList<ContactItem>,
    lazyListState: LazyListState,
    searchText: MutableState<String>,
    participantsCount: MutableState<Int>,
    snackbarState: SnackbarHostState,
    scope: CoroutineScope,

    ) {
    Surface(
        Modifier.fillMaxSize(),
    ) {
        Column(
            Modifier.background(
                color = SimplyTheme.currentColors.primary100,
                shape = RectangleShape,
            ),
        ) {
            Spacer(Modifier.height(16.dp))
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                Arrangement.Start,
                Alignment.Top,
            ) {
                Text(
                    text = stringResource(id = R.string.select_participants),
                    modifier = Modifier.weight(1f),
                    color = SimplyTheme.currentColors.blackOpacity0,
                    style = SimplyTheme.currentTypography.boldBody1,
                )

                Text(
                    text = stringResource(id = R.string.participants, participantsCount.value),
                    color = SimplyTheme.currentColors.blackOpacity0,
                    style = SimplyTheme.currentTypography.boldBody1,
                )
            }

            SearchInput(
                contactsVM = contactsVM,
                searchText = searchText
            )

            Spacer(Modifier.height(16.dp))

            ContactsList(
                rtpCreateVM,
                contactItems,
                lazyListState,
                participantsCount,
                snackbarState,
                scope,
            )
        }
    }
}

@Composable
fun SearchInput(contactsVM: ContactsViewModel, searchText: MutableState<String>) {
    // onValueChange stores the new text before asking the view model to filter with it. Any
    // filtering of the list happens in the view model, not here.
    OutlinedTextField(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .fillMaxWidth(),
        value = searchText.value,
        onValueChange = {
            searchText.value = it
            contactsVM.filterContacts(it)
        },
        textStyle = SimplyTheme.currentTypography.boldMediumBody,
        label = { Text(text = stringResource(id = R.string.search_for_phone_or_name)) },
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = SimplyTheme.currentColors.red500,
            disabledTextColor = SimplyTheme.currentColors.red200,
            backgroundColor = SimplyTheme.currentColors.red200,
            cursorColor = SimplyTheme.currentColors.grey100,
            focusedBorderColor = SimplyTheme.currentColors.blackOpacity0,
            unfocusedBorderColor = SimplyTheme.currentColors.blackOpacity0,
        ),
    )
}

@Composable
fun UserCard(onClick: () -> Unit, item: ContactItem) {
    when {
        // With a null bankName the when has no matching branch, so nothing is drawn. The row then
        // has no bank icon, no chevron and no second tap target.
        item.bankName != null -> {
            Row(
                modifier = Modifier.clickable(onClick = onClick),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BorderedImage(Modifier.size(40.dp)) {
                    AsyncImage(
                        model = item.bankIcon,
                        contentDescription = null
                    )
                }
                // The chevron has a null contentDescription, so accessibility services skip it.
                Image(painterResource(id = R.drawable.ic_chevron), contentDescription = null)
            }
        }
    }
}

@Composable
fun UserNameAndNumber(modifier: Modifier, item: ContactItem) {
    // The caller passes Modifier.weight(1f) from the row, so this name-and-number column takes the
    // width left over by the checkbox, icon and bank card.
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = item.nameInContact,
            color = SimplyTheme.currentColors.aquaFalse,
            style = SimplyTheme.currentTypography.boldBody2,
        )
        Text(
            text = item.phoneNumber,
            color = SimplyTheme.currentColors.blackOpacity0,
            style = SimplyTheme.currentTypography.body2,
        )
    }
}
