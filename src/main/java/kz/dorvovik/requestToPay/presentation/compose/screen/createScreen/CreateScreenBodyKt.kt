/*
 * Builds the body of a screen for requesting money from several payers: a total-amount input, a
 * switch between equal and manual splitting, a link to pick contacts and one card per payer. State
 * lives in the caller's objects: totalAmount holds the formatted total text, payersList holds each
 * payer's requested amount, and pickedRequestType, created in CreateScreenBody, decides how
 * amounts are split. Each payer row writes its shown amount back into payersList during
 * composition. SumInput sums that list to check limits and, in manual mode, to raise the total
 * when the payers ask for more than it. Navigation to contacts passes the current total and payers
 * through the back stack entry's saved state.
 */
package kz.dorvovik.requestToPay.presentation.compose.screen.createScreen

import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import coil.compose.AsyncImage

import java.math.BigDecimal

import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme
import kz.dorvovik.baseCommon.commoncompose.views.UserIcon as commonUserIcon
import kz.dorvovik.presentation.utils.SumUtils
import kz.dorvovik.requestToPay.R
import kz.dorvovik.requestToPay.data.api.network.dto.response.init.RtpLimitsResponse
import kz.dorvovik.requestToPay.domain.entity.ContactItem
import kz.dorvovik.requestToPay.domain.entity.enums.RtpSumType

/**
 * Lays out the sections top to bottom with fixed spacers and owns the split mode, which starts as
 * EQUALLY and survives recreation through rememberSaveable. SumInput, Tabs and ListOfUsers all
 * read this mode, and only Tabs changes it.
 */
@Composable
fun CreateScreenBody(
    navController: NavController,
    payersList: SnapshotStateList<ContactItem>?,
    totalAmount: MutableState<String>,
    rtpLimits: MutableState<RtpLimitsResponse?>
) {
    val pickedRequestType = rememberSaveable {
        mutableStateOf(RtpSumType.EQUALLY)
    }

    Surface(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.background(
                color = SimplyTheme.currentColors.background,
                shape = RectangleShape
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(16.dp))

            SumInput(payersList, totalAmount, rtpLimits, pickedRequestType)

            Spacer(modifier = Modifier.height(16.dp))

            Tabs(pickedRequestType)

            Spacer(modifier = Modifier.height(24.dp))

            AddAskUsers(navController, payersList, totalAmount)

            Spacer(modifier = Modifier.height(16.dp))

            ListOfUsers(payersList, totalAmount, pickedRequestType)
        }
    }
}

/**
 * Shows a caption and an add action that stores the current total and payers on the current back
 * stack entry before opening the contacts route.
 */
@Composable
fun AddAskUsers(
    navController: NavController,
    payersList: SnapshotStateList<ContactItem>?,
    totalAmount: MutableState<String>
) {
    Row(
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        Text(
            text = stringResource(id = R.string.ask_users),
            modifier = Modifier.weight(1f),
            color = SimplyTheme.currentColors.textSecondary,
            style = SimplyTheme.currentTypography.caption,
        )
        Text(
            text = stringResource(R.string.add),
            modifier = Modifier.clickable {
                // Hand the current sum and payers over to the contacts screen
                val arguments = navController.currentBackStackEntry?.savedStateHandle
                // The values are stored on the current entry's saved state before navigating.
                // If there is no current entry, nothing is passed.
                arguments?.set("totalAmount", totalAmount.value)
                // The payers are copied into an ArrayList, so a plain list rather than the live
                // SnapshotStateList is stored; with no list, only the total is set.
                payersList?.let { arguments?.set("payers", ArrayList(payersList)) }
                navController.navigate("contacts")
            },
            color = SimplyTheme.currentColors.primary,
            style = SimplyTheme.currentTypography.caption,
        )
    }
}

/**
 * Renders one RtpParticipant per payer in a vertically scrollable column. A null list renders
 * nothing, not even the bottom spacer, while an empty list renders only the 64dp spacer.
 */
@Composable
fun ListOfUsers(
    payersList: SnapshotStateList<ContactItem>?,
    totalAmount: MutableState<String>,
    selectedTab: MutableState<RtpSumType>
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        payersList?.let {
            // Each row receives the whole list as well as its own item, because UserRequestAmount
            // needs the count for the even share and writes its amount back into the list.
            payersList.forEach { contactItem ->
                RtpParticipant(payersList, contactItem, selectedTab, totalAmount)
            }
            Spacer(modifier = Modifier.height(64.dp))
        }
    }
}

/**
 * One payer card shows the avatar with a bank badge, the name and bank in the middle and the
 * amount field on the right; the 8dp spacer after the card separates consecutive cards.
 */
@Composable
fun RtpParticipant(
    payers: SnapshotStateList<ContactItem>, payer: ContactItem,
    selectedTab: MutableState<RtpSumType>, totalAmount: MutableState<String>
) {
    Card(
        shape = RoundedCornerShape(12.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 10.dp
                ), horizontalArrangement = Arrangement.spacedBy(
                16.dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {

            UserIcon(contactItem = payer)
            UserNameAndBank(
                modifier = Modifier.weight(1f),
                contactItem = payer
            )
            // The name column and the amount field share the row width left after the icon in a 1
            // to 0.9 ratio, so the amount field gets slightly less than half of it.
            UserRequestAmount(
                modifier = Modifier.weight(.9f),
                list = payers,
                contactItem = payer,
                pickedRequestType = selectedTab,
                fullSum = totalAmount
            )
        }
    }
    Spacer(modifier = Modifier.height(8.dp))
}

/**
 * Edits the total, keeps it at least as large as the payers' combined amounts in manual mode, and
 * shows the allowed range when a limit check fails. Both code paths that change the text write the
 * field and totalAmount together.
 */
@Composable
private fun SumInput(
    payersList: SnapshotStateList<ContactItem>?,
    totalAmount: MutableState<String>, limits: MutableState<RtpLimitsResponse?>,
    pickedRequestType: MutableState<RtpSumType>
) {
    val context = LocalContext.current

    val selectionColors = TextSelectionColors(
        handleColor = SimplyTheme.currentColors.accent,
        backgroundColor = SimplyTheme.currentColors.accent
    )

    // Remembered once from the total present at first composition; after that it changes only
    // through this function's own writes, not when totalAmount is changed elsewhere.
    val textState = remember {
        mutableStateOf(
            TextFieldValue(
                totalAmount.value,
                TextRange(totalAmount.value.length - 2)
            )
        )
    }

    // Sums every payer's reqAmount, giving zero with no list. These are the amounts
    // UserRequestAmount wrote back on its last composition.
    val sum = payersList?.fold(BigDecimal.valueOf(0L)) { acc, contactItem ->
        acc + contactItem.reqAmount
    } ?: BigDecimal(0)
    // Only the digits of the displayed total are parsed, so any non-digit characters in the text
    // are dropped before the comparisons.
    val full = BigDecimal(totalAmount.value.filter { it.isDigit() })
    // Each check counts as passed while limits are not loaded, and both bounds are inclusive.
    val validMin = limits.value?.let { full >= it.minAmount } ?: true
    val validMax = limits.value?.let { full <= it.maxAmount } ?: true
    // Passes when limits are missing, when the list is null, or when the list is empty, since all
    // on an empty list is true; otherwise every payer must ask for at least minAmount.
    val everyContactIsMoreThanMin = limits.value?.let { limit ->
        payersList?.all { contactItem ->
            contactItem.reqAmount >= limit.minAmount
        } ?: true
    } ?: true

    // Only in manual mode does the total follow the payers upward. With a total of 1000 and payers
    // at 600 and 700, the sum of 1300 exceeds 1000, so the field and totalAmount are both set to
    // the formatted 1300. A total above the sum is left as it is.
    if (sum > full && pickedRequestType.value == RtpSumType.MANUALLY) {
        val newSum = SumUtils.formatSum(context, sum.toString(), 0).toString()

        textState.value = TextFieldValue(
            newSum,
            TextRange(newSum.length - 2)
        )
        totalAmount.value = newSum

    }


    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.amount),
            color = SimplyTheme.currentColors.hint,
            style = SimplyTheme.currentTypography.label
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
                // Every edit is reduced to digits, passed through SumUtils.formatSum and written
                // to both the field and totalAmount, with the cursor placed two characters before
                // the end of the result.
                TextField(
                    value = textState.value,
                    onValueChange = { newText ->
                        val formatted =
                            SumUtils.formatSum(context, newText.text.filter { it.isDigit() }, 0).toString()

                        textState.value = TextFieldValue(
                            formatted,
                            TextRange(formatted.length - 2)
                        )
                        totalAmount.value = formatted
                    },
                    textStyle = SimplyTheme.currentTypography.subtitle.copy(textAlign = TextAlign.Center),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = SimplyTheme.currentColors.text,
                        backgroundColor = SimplyTheme.currentColors.surface,
                        cursorColor = SimplyTheme.currentColors.primaryAccent,
                        focusedIndicatorColor = SimplyTheme.currentColors.surface,
                        unfocusedIndicatorColor = SimplyTheme.currentColors.surface
                    )
                )
            }

        }
        // All three flags default to true without limits, so this branch runs only when limits are
        // loaded. One message with both bounds covers a total below the minimum, a total above the
        // maximum, or any payer below the minimum.
        if (validMin.not() || validMax.not() || everyContactIsMoreThanMin.not()) {
            val min = SumUtils.formatSum(
                context,
                limits.value?.minAmount.toString(),
                0
            ).toString()
            val max =
                SumUtils.formatSum(
                    context,
                    limits.value?.maxAmount.toString(),
                    0
                ).toString()


            val text = stringResource(
                id = R.string.limits_format,
                min, max
            )
            Text(
                text = text,
                color = SimplyTheme.currentColors.textSecondary,
                style = SimplyTheme.currentTypography.description
            )
        }

    }
}

/**
 * Shows the tab row for the two split modes. The selected index is saved separately from
 * pickedRequestType and starts at 0, which is EQUALLY in tabRows and matches the initial type in
 * CreateScreenBody. A click sets both values at once.
 */
@Composable
private fun Tabs(pickedRequestType: MutableState<RtpSumType>) {
    // This order fixes the index mapping: 0 is EQUALLY and 1 is MANUALLY.
    val tabRows = listOf<RtpSumType>(
        RtpSumType.EQUALLY,
        RtpSumType.MANUALLY
    )
    val selectedTabIndex = rememberSaveable {
        mutableStateOf(0)
    }
    // With the default indicator replaced by an empty one, the selected tab is marked only by its
    // background and text colour.
    TabRow(
        modifier = Modifier
            .height(36.dp)
            .padding(horizontal = 16.dp)
            .clip(
                shape = RoundedCornerShape(
                    4.dp
                )
            ),
        selectedTabIndex = selectedTabIndex.value,
        indicator = {}
    ) {
        tabRows.forEachIndexed { index, it ->
            val isSelected = index == selectedTabIndex.value
            val backgroundColor = if (isSelected) {
                SimplyTheme.currentColors.tabSelected
            } else {
                SimplyTheme.currentColors.tabUnselected
            }
            val textColor = if (isSelected) {
                SimplyTheme.currentColors.text
            } else {
                SimplyTheme.currentColors.textSecondary
            }

            // Each tab's click lambda is remembered and rebuilt only when one of its keys changes,
            // so recomposition does not create a new lambda for it each time.
            val onClick = remember(selectedTabIndex, index, pickedRequestType, it) {
                {
                    selectedTabIndex.value = index
                    pickedRequestType.value = it
                }
            }

            Tab(
                selected = isSelected,
                onClick = onClick,
                modifier = Modifier
                    .background(
                        color = backgroundColor,
                        shape = RectangleShape
                    )
            ) {
                // The label comes from the enum value's own getTextID resource.
                Text(
                    text = stringResource(it.getTextID()),
                    color = textColor,
                    style = SimplyTheme.currentTypography.tab.copy(fontWeight = FontWeight.Medium)
                )
            }
        }
    }
}

/**
 * Overlays a 24dp bordered bank badge, loaded asynchronously from bankIcon, on the bottom-end
 * corner of the avatar built from the contact name.
 */
@Composable
private fun UserIcon(
    contactItem: ContactItem,
) {
    Box(contentAlignment = Alignment.TopStart) {
        commonUserIcon(fullName = contactItem.nameInContact)
        Card(
            modifier = Modifier
                .size(
                    24.dp
                )
                .align(Alignment.BottomEnd),
            shape = RoundedCornerShape(8.dp),
            border = BorderStroke(width = 1.dp, color = SimplyTheme.currentColors.border)
        ) {
            AsyncImage(
                model = contactItem.bankIcon, contentDescription = null,
            )
        }
    }
}

@Composable
private fun UserNameAndBank(modifier: Modifier, contactItem: ContactItem) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = contactItem.nameInContact,
            color = SimplyTheme.currentColors.text,
            style = SimplyTheme.currentTypography.title
        )
        // A missing bank name becomes an empty string, so the format string still receives an
        // argument.
        val bankName = contactItem.bankName ?: ""
        val text = stringResource(R.string.contact_bank_format, bankName)
        Text(
            text = text,
            color = SimplyTheme.currentColors.textSecondary,
            style = SimplyTheme.currentTypography.description
        )
    }
}

/**
 * Shows one payer's amount and keeps that payer's reqAmount in the shared list in step with it. In
 * EQUALLY mode the field is disabled and shows the even share; in MANUALLY mode it is editable and
 * shows the typed value.
 */
@Composable
private fun UserRequestAmount(
    modifier: Modifier,
    list: SnapshotStateList<ContactItem>,
    contactItem: ContactItem,
    pickedRequestType: MutableState<RtpSumType>,
    fullSum: MutableState<String>
) {

    //Get the Context
    val context = LocalContext.current
    // Parsed from digits only, so full has scale 0. Divide with a rounding mode keeps that scale,
    // which makes the share a whole number.
    val full = BigDecimal(fullSum.value.filter { it.isDigit() })
    // The row finds its own position by equality, so the first item equal to contactItem is the
    // one read and replaced.
    val indexOfContact = list.indexOf(contactItem)
    val everyone = BigDecimal.valueOf(list.size.toLong())
    // For example, 1000 over 3 payers gives 333. 1001 over 2 gives 500.5, which HALF_EVEN rounds
    // to the even 500, while 1003 over 2 rounds to 502. The shares may therefore not add up to the
    // total.
    val amount =
        full.divide(everyone, java.math.RoundingMode.HALF_EVEN)


    val newSum = SumUtils.formatSum(context, amount.toString(), 0).toString()
    // Seeded once from the payer's stored amount, with the cursor after the first character. After
    // that only onValueChange changes it, so switching modes keeps a typed value.
    val description = remember {
        mutableStateOf(
            TextFieldValue(
                SumUtils.formatSum(context, list[indexOfContact].reqAmount.toString(), 0).toString(),
                TextRange(1, 1)
            )
        )
    }
    val selectionColors = TextSelectionColors(
        handleColor = SimplyTheme.currentColors.accent,
        backgroundColor = SimplyTheme.currentColors.accent
    )
    val text =
        if (pickedRequestType.value == RtpSumType.MANUALLY) description.value.text else newSum
    val filter = text.filter { it.isDigit() }
    // The shown amount, reduced to digits, becomes the value stored for this payer.
    val a = BigDecimal(filter)
    // Writes this payer's shown amount back into the shared list, so the sum in SumInput always
    // reflects what is on screen. In EQUALLY mode that is the even share; in MANUALLY mode it is
    // the typed value. The write happens only when the stored amount differs from the shown one.
    if (list[indexOfContact].reqAmount.compareTo(a) != 0) {
        // The check above uses compareTo rather than equals, so values such as 500 and 500.0 count
        // as the same and cause no write. Replacing the item with a copy changes the
        // SnapshotStateList, which recomposes readers of it such as SumInput.
        list[indexOfContact] = contactItem.copy(reqAmount = a)
    }
    CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
        // Typing only updates description; the new amount reaches the list on the next composition
        // through the write above. In EQUALLY mode a fresh value with the cursor at zero is built
        // on each composition, since the field cannot be edited.
        TextField(
            value = if (pickedRequestType.value == RtpSumType.MANUALLY) description.value
            else TextFieldValue(newSum, TextRange.Zero),
            onValueChange = {
                val filter = it.text.filter { it.isDigit() }
                val formatted = SumUtils.formatSum(context, filter, 0).toString()
                description.value = TextFieldValue(
                    formatted,
                    TextRange(formatted.length - 2)
                )
            },
            modifier = modifier,
            enabled = pickedRequestType.value == RtpSumType.MANUALLY,
            textStyle = SimplyTheme.currentTypography.input.copy(textAlign = TextAlign.End),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                textColor = SimplyTheme.currentColors.text,
                disabledTextColor = SimplyTheme.currentColors.hint,
                backgroundColor = SimplyTheme.currentColors.surface,
                cursorColor = SimplyTheme.currentColors.primaryAccent,
                focusedIndicatorColor = SimplyTheme.currentColors.primaryAccent,
                unfocusedIndicatorColor = SimplyTheme.currentColors.surface
            )
        )
    }
}
