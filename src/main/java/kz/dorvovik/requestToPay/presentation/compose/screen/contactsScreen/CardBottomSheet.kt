/*
 * Shows a modal bottom sheet for choosing the bank that one contact's payment request should go
 * to. The entry composable finds the contact whose normalized phone number matches the init
 * response. It keeps the selected issuer in one remembered state, which the list rows write and
 * the footer reads, and it clears that state whenever the sheet is hidden. Setting openBottomSheet
 * to true makes an effect show the sheet and then reset the flag. The footer button writes the
 * chosen bank into the matching contact, marks the contact chosen and hides the sheet, or shows a
 * toast when no contact matches.
 */
package kz.dorvovik.requestToPay.presentation.compose.screen.contactsScreen

import java.math.BigDecimal
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme
import kz.dorvovik.baseCommon.commoncompose.views.Handlebar
import kz.dorvovik.baseCommon.commoncompose.views.YellowRoundedButton
import kz.dorvovik.baseCommon.commoncompose.views.BorderedImage
import kz.dorvovik.requestToPay.R
import kz.dorvovik.requestToPay.data.api.network.dto.response.init.IssuerBank
import kz.dorvovik.requestToPay.data.api.network.dto.response.init.RtpInitResponse
import kz.dorvovik.requestToPay.domain.entity.ContactItem
import kz.dorvovik.requestToPay.presentation.util.PhoneChecker

@Composable
@Suppress("LongMethod", "LongParameterList", "CyclomaticComplexMethod")
fun CardBottomSheet(
    contactItems: SnapshotStateList<ContactItem>,
    participantsCount: MutableState<Int>,
    response: RtpInitResponse?,
    openBottomSheet: MutableState<Boolean>,
    scope: CoroutineScope,
    modalBottomSheetState: ModalBottomSheetState
) {
    val issuerList = response?.issuerList

    // Only the contact's number is normalized; response.phoneNumber is compared as given, and a
    // null response compares against null.
    val item = contactItems.firstOrNull {
        PhoneChecker.normalizePhoneNumber(it.phoneNumber) == response?.phoneNumber
    }

    // remember keeps the pick across recompositions; CardItem rows write it, and the footer reads
    // it both to enable its button and to fill the contact.
    val bankState = remember {
        mutableStateOf<IssuerBank?>(null)
    }

    // This runs during composition. It preselects the contact's saved bank only while the sheet is
    // not hidden and nothing is selected, so a user's pick is never overwritten. If no issuer has
    // that bankName, the value stays null and the lookup repeats on the next recomposition.
    if (bankState.value == null && item?.bankName != null &&
        modalBottomSheetState.currentValue != ModalBottomSheetValue.Hidden
    ) {
        bankState.value = issuerList?.firstOrNull { it.bankName == item.bankName }
    }

    if (openBottomSheet.value) {
        // Keyed on Unit, the effect starts once while this branch is composed. show() suspends
        // until the sheet is shown, then the flag reset drops the branch; a later true flag
        // launches a fresh effect.
        LaunchedEffect(Unit) {
            modalBottomSheetState.show()
            openBottomSheet.value = false
        }
    }

    // Clearing on Hidden means a reopened sheet starts again from the contact's saved bank through
    // the preselect above, not from an unconfirmed earlier pick. The preselect is guarded by the
    // same Hidden check, so the two never set the value in the same pass.
    if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
        bankState.value = null
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(SimplyTheme.currentColors.sheetBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(SimplyTheme.currentColors.sheetHeaderBackground),
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            Handlebar(
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(20.dp))

            // The back arrow only hides the sheet, leaving contacts untouched; the Hidden state
            // then discards the pick.
            BottomSheetHeader(scope, modalBottomSheetState)
            Spacer(modifier = Modifier.height(16.dp))
        }

        BottomSheetContent(issuerList, bankState)

        BottomSheetFooter(
            contactItems,
            participantsCount,
            response,
            bankState,
            scope,
            modalBottomSheetState
        )
    }
}

@Composable
private fun BottomSheetHeader(scope: CoroutineScope, sheetState: ModalBottomSheetState) {
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Image(painter = painterResource(R.drawable.ic_left_arrow),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 16.dp)
                .clickable {
                    scope.launch { sheetState.hide() }
                }
        )

        Text(
            text = stringResource(kz.dorvovik.baseCommon.R.string.select_bank_card),
            modifier = Modifier
                .align(Alignment.Center),
            style = SimplyTheme.currentTypography.sheetTitle
        )
    }
}

@Composable
private fun BottomSheetContent(list: List<IssuerBank>?, bankState: MutableState<IssuerBank?>) {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Each section appears only if at least one issuer belongs to it. Each LazyColumn walks
        // the whole list and emits nothing for the other kind, so with three issuers, one
        // recommended, the first section shows one row and the second shows two.
        if (list?.any { it.isRecommended } == true) {
            Text(
                text = stringResource(R.string.bank_recommend),
                color = SimplyTheme.currentColors.sectionTitleText,
                style = SimplyTheme.currentTypography.sectionTitle
            )
            Spacer(modifier = Modifier.height(8.dp))

            LazyColumn {
                items(list) {
                    if (it.isRecommended) {
                        CardItem(it, bankState)
                    }
                }
            }

            Spacer(modifier = Modifier.height(8.dp))
        }

        // Same filtering as above, for issuers that are not recommended.
        if (list?.any { !it.isRecommended } == true) {
            Text(
                text = stringResource(R.string.invite_other_partners),
                color = SimplyTheme.currentColors.sectionTitleText,
                style = SimplyTheme.currentTypography.sectionTitle
            )
            Spacer(modifier = Modifier.height(8.dp))
            LazyColumn {
                items(list) {
                    if (!it.isRecommended) {
                        CardItem(it, bankState)
                    }
                }
            }
        }
    }
}

/**
 * The row click and the radio click both store this row's issuer, and the radio shows as selected
 * when the stored value equals this row's data.
 */
@Composable
private fun CardItem(
    data: IssuerBank?,
    bankState: MutableState<IssuerBank?>,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
            .clickable {
                bankState.value = data
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = bankState.value == data,
            onClick = { bankState.value = data },
            modifier = Modifier.size(20.dp),
            colors = RadioButtonDefaults.colors(
                selectedColor = SimplyTheme.currentColors.radioSelected,
                unselectedColor = SimplyTheme.currentColors.radioUnselected
            )
        )

        Spacer(modifier = Modifier.width(16.dp))

        BorderedImage(Modifier.size(40.dp)) {
            AsyncImage(model = data?.bankIcon, contentDescription = null)
        }

        Spacer(modifier = Modifier.width(8.dp))

        // A missing bank name renders as empty text rather than failing.
        Text(text = data?.bankName ?: "", style = SimplyTheme.currentTypography.itemTitle)
    }
}

@Composable
private fun BottomSheetFooter(
    contactItems: SnapshotStateList<ContactItem>,
    participantsCount: MutableState<Int>,
    response: RtpInitResponse?,
    bankState: MutableState<IssuerBank?>,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
) {
    val context = LocalContext.current
    // stringResource can only be called during composition, so the toast text is resolved here
    // before the onClick lambda captures it.
    val message = stringResource(R.string.sb__invoice_common_server_error)
    // The button stays disabled until a bank is picked, so a click normally copies a non-null bank
    // name and icon.
    YellowRoundedButton(
        modifier = Modifier.padding(
            start = 16.dp,
            top = 0.dp,
            end = 16.dp,
            bottom = 16.dp,
        ),
        buttonText = stringResource(kz.dorvovik.baseCommon.R.string.choose).uppercase(),
        enabled = bankState.value != null,
        onClick = {
            val item = contactItems.firstOrNull {
                // The lookup is repeated at click time so that it runs against the current contact
                // list.
                PhoneChecker.normalizePhoneNumber(it.phoneNumber) == response?.phoneNumber
            }
            if (item != null) {
                // Only a newly chosen contact raises the count. With a count of 2, choosing a bank
                // for a new contact gives 3, while re-picking the bank for an already chosen
                // contact leaves it at 2.
                if (!item.isChosen) {
                    participantsCount.value = participantsCount.value.plus(1)
                }
                // Writing through the index replaces the element in the SnapshotStateList, which
                // makes readers of the list recompose. indexOf finds the first equal element, and
                // the copy also resets the requested amount to zero.
                contactItems[contactItems.indexOf(item)] =
                    item.copy(
                        fullName = response?.fullName,
                        bankName = bankState.value?.bankName,
                        bankIcon = bankState.value?.bankIcon,
                        isChosen = true,
                        reqAmount = BigDecimal.ZERO
                    )

                // Hiding the sheet leads to the Hidden branch above, which clears the selection
                // for the next opening.
                scope.launch { sheetState.hide() }
            } else {
                // With no contact matching the response number, nothing is changed and the sheet
                // stays open with a short error toast.
                Toast.makeText(
                    context,
                    message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    )
}
