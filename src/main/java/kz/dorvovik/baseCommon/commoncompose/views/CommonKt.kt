/*
 * Shared Compose pieces for screens: bordered cards, an error sheet and screen, a loading spinner,
 * a support contact dialog, a top bar, a balance card and an initials avatar, all styled from
 * SimplyTheme colors and typography. The error sheet and the support dialog are opened and closed
 * through MutableState<Boolean> flags owned by the caller. ErrorBottomSheet shows its sheet when
 * its flag is set and then clears it. ErrorScreen's support link sets the support flag, and
 * SupportDialog draws only while that flag is true, clearing it on dismiss or on any choice. For
 * the link to open the dialog, the caller must pass the same state object to both.
 */
package kz.dorvovik.baseCommon.commoncompose.views

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import kz.dorvovik.baseCommon.commoncompose.R
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme
import kz.dorvovik.presentation.extensions.openGooglePlay
import kz.dorvovik.presentation.utils.AvatarUtils
import kz.dorvovik.presentation.utils.SumUtils
import kz.dorvovik.transfers.domain.entity.GetBalanceEntity

/**
 * Flat card with 12dp rounded corners and a 1dp theme border. fillMaxWidth is appended after the
 * caller's modifier, so it always spans the width it is given. It names material Card in full,
 * which is the same Card imported above.
 */
@Composable
fun BorderedCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    androidx.compose.material.Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(
            width = 1.dp,
            color = SimplyTheme.currentColors.border,
        ),
        elevation = 0.dp,
        content = content,
    )
}

/**
 * Same look as BorderedCard but without fillMaxWidth, so the caller's modifier alone sets its
 * size, for example the 48dp square in BalanceView.
 */
@Composable
fun BorderedImage(modifier: Modifier, content: @Composable () -> Unit) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(
            width = 1.dp,
            color = SimplyTheme.currentColors.border,
        ),
        elevation = 0.dp,
        content = content,
    )
}

/**
 * Body of a modal bottom sheet that holds an ErrorScreen. The caller sets openErrorBottomSheet to
 * true to ask for the sheet, and supplies the sheet state that this code animates.
 */
@Composable
fun ErrorBottomSheet(
    title: String,
    subtitle: String,
    openErrorBottomSheet: MutableState<Boolean>,
    openSupportDialog: MutableState<Boolean>,
    buttons: @Composable () -> Unit,
    modalBottomSheetState: ModalBottomSheetState,
) {
    // Shows the sheet once requested, then clears the request flag.
    if (openErrorBottomSheet.value) {
        // The key is the LocalLifecycleOwner object itself, which does not change, so
        // recompositions while the flag stays true do not restart the effect. show() suspends
        // until the sheet is shown, and only then is the flag cleared. Clearing the flag removes
        // this effect from composition, so setting the flag to true again starts a fresh one.
        LaunchedEffect(LocalLifecycleOwner) {
            modalBottomSheetState.show()
            openErrorBottomSheet.value = false
        }
    }

    Column(modifier = Modifier
        .fillMaxWidth()
        .background(SimplyTheme.currentColors.background), horizontalAlignment = Alignment.Start) {
        Spacer(modifier = Modifier.height(8.dp))
        Handlebar(modifier = Modifier.align(Alignment.CenterHorizontally))
        Spacer(modifier = Modifier.height(20.dp))
        // The support flag is handed straight through, so the link inside ErrorScreen can open a
        // SupportDialog that the caller places elsewhere.
        ErrorScreen(title, subtitle, openSupportDialog, buttons)
    }
}

/**
 * Full-screen error layout: a 400dp image, a centred title and subtitle, a support link and a
 * caller-supplied buttons slot, stacked in that order.
 */
@Composable
fun ErrorScreen(
    title: String,
    subtitle: String,
    openSupportDialog: MutableState<Boolean>,
    buttons: @Composable () -> Unit,
) {
    // Two styled spans joined into one string: the trouble text in the primary colour followed by
    // the link text in the accent colour. The clickable modifier below covers the whole string,
    // not only the accent part.
    val link = buildAnnotatedString {
        withStyle(style = SpanStyle(color = SimplyTheme.currentColors.textPrimary)) {
            append(stringResource(id = R.string.trouble))
        }
        withStyle(style = SpanStyle(color = SimplyTheme.currentColors.accent)) {
            append(stringResource(id = R.string.supportLink))
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(SimplyTheme.currentColors.background)
            .padding(horizontal = 16.dp, vertical = 24.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The column sits at the bottom of the padded box. verticalScroll lets the 400dp image
        // plus the texts and buttons scroll when they are taller than the screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.img_error_state),
                contentDescription = "Sad dachshund",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(400.dp),
            )
            Spacer(modifier = Modifier.height(40.dp))
            Text(
                text = title,
                color = SimplyTheme.currentColors.textPrimary,
                style = SimplyTheme.currentTypography.headline,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = subtitle,
                color = SimplyTheme.currentColors.textSecondary,
                style = SimplyTheme.currentTypography.body,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Tapping anything in this text only sets openSupportDialog to true. A SupportDialog
            // observing the same state then appears.
            Text(
                text = link,
                modifier = Modifier.clickable { openSupportDialog.value = true },
                style = SimplyTheme.currentTypography.label,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Buttons are drawn last, below the support link, so the caller controls every action
            // except contacting support.
            buttons()
        }
    }
}

/**
 * Fills all the space it is given and centres a 52dp spinner in the theme's primary colour.
 */
@Composable
fun ProgressBar() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            modifier = Modifier.size(52.dp),
            color = SimplyTheme.currentColors.primary,
        )
    }
}

/**
 * Draws nothing while openDialog is false. The Dialog's dismiss request, from back or an outside
 * tap, clears the flag. Each of the three options below also clears it after acting.
 */
@Composable
fun SupportDialog(modifier: Modifier, openDialog: MutableState<Boolean>) {
    val context = LocalContext.current
    if (openDialog.value) {
        Dialog(onDismissRequest = {
            openDialog.value = false
        }) {
            Card(
                modifier = modifier.width(280.dp),
                shape = RoundedCornerShape(12.dp),
                border = null,
                elevation = 0.dp,
            ) {
                Column(
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(id = R.string.contact_support),
                        modifier = Modifier.padding(horizontal = 24.dp, vertical = 20.dp),
                        color = SimplyTheme.currentColors.textPrimary,
                        style = SimplyTheme.currentTypography.headline
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.End
                    ) {
                        Text(
                            text = stringResource(id = R.string.write_to_whatsapp),
                            color = SimplyTheme.currentColors.link,
                            modifier = Modifier
                                .padding(horizontal = 16.dp, vertical = 12.dp)
                                .clickable {
                                    // The phone number and the opening message both come from
                                    // string resources and are put into the URI exactly as stored.
                                    val contact =
                                        context.getString(R.string.whats_app_phone_number)
                                    val massage =
                                        context.getString(R.string.start_text_support)
                                    val i = Intent(Intent.ACTION_VIEW)
                                    // Deep link in the whatsapp scheme with the phone and the
                                    // prefilled text as query parameters.
                                    val url = "whatsapp://send?phone=${contact}&text=$massage"

                                    i.data = Uri.parse(url)
                                    // If no installed app handles the whatsapp scheme,
                                    // startActivity throws ActivityNotFoundException. The handler
                                    // then opens the store page for the com.whatsapp package
                                    // through openGooglePlay.
                                    try {
                                        ContextCompat.startActivity(context, i, null)
                                    } catch (e: ActivityNotFoundException) {
                                        openGooglePlay(context, "com.whatsapp")
                                    }
                                    // Runs whether the chat or the store opened, so the dialog
                                    // closes in both outcomes.
                                    openDialog.value = false
                                },
                            style = SimplyTheme.currentTypography.button
                        )
                        Text(
                            text = stringResource(id = R.string.write_to_telegram),
                            modifier = Modifier
                                .padding(horizontal = 16.dp, vertical = 12.dp)
                                .clickable {
                                    val tgNick = context.getString(R.string.telegram_bot)
                                    val i = Intent(Intent.ACTION_VIEW)
                                    // An https link, so a browser can open it even without the
                                    // Telegram app. This catch takes any Exception, which is wider
                                    // than the WhatsApp branch, and falls back to the
                                    // org.telegram.messenger store page.
                                    val url = "https://t.me/$tgNick"

                                    i.data = Uri.parse(url)
                                    try {
                                        ContextCompat.startActivity(context, i, null)
                                    } catch (e: Exception) {
                                        openGooglePlay(context, "org.telegram.messenger")
                                    }
                                    openDialog.value = false
                                },
                            color = SimplyTheme.currentColors.link,
                            style = SimplyTheme.currentTypography.button
                        )
                        // Cancel only clears the flag, which hides the dialog on the next
                        // recomposition.
                        Text(
                            text = stringResource(R.string.cancel),
                            modifier = Modifier
                                .padding(horizontal = 16.dp, vertical = 12.dp)
                                .clickable {
                                    openDialog.value = false
                                },
                            color = SimplyTheme.currentColors.link,
                            style = SimplyTheme.currentTypography.button
                        )
                    }
                }
            }
        }
    }
}


/**
 * Themed top bar with a title and a back icon that calls onBackClick. This function has the same
 * name as the material TopAppBar, so the call below is written in full. Without that, the call
 * would resolve to this function itself.
 */
@Composable
fun TopAppBar(title: String, onBackClick: () -> Unit) {
    androidx.compose.material.TopAppBar(title = {
        Text(
            text = title,
            color = SimplyTheme.currentColors.textPrimary,
            style = SimplyTheme.currentTypography.headline
        )
    }, modifier = Modifier.fillMaxWidth(), navigationIcon = {
        Icon(
            painter = painterResource(id = R.drawable.ic_back_button),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 8.dp)
                .clickable(onClick = onBackClick)
        )
    }, backgroundColor = SimplyTheme.currentColors.topBar
    )
}

/**
 * Takes a State rather than a plain value, so reading balance.value here makes the card recompose
 * whenever the balance changes.
 */
@Composable
fun BalanceView(
    balance: State<GetBalanceEntity?>
){
    BorderedCard {
        Row(
            modifier = Modifier
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The balance and its total are null until loaded. The null-safe chain then passes
            // null, so formatSum's output for null is what shows.
            val balanceSum = SumUtils.formatSum(LocalContext.current, balance.value?.total?.getFormattedValue, 2).toString()
            // 48dp bordered square holding the launcher foreground image, padded 8dp inside.
            BorderedImage(Modifier.size(48.dp)){
                Image(
                    painter = painterResource(id = R.drawable.ic_launcher_foreground),
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(8.dp),
                    contentDescription = null,
                )
            }
            // Label above the amount, indented 12dp from the icon.
            Column(
                modifier = Modifier.padding(start = 12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.money_in_account),
                    color = SimplyTheme.currentColors.textSecondary,
                    style = SimplyTheme.currentTypography.label,
                )
                Text(
                    text = balanceSum,
                    color = SimplyTheme.currentColors.textPrimary,
                    style = SimplyTheme.currentTypography.amount,
                )
            }
        }
    }
}

/**
 * Circular avatar that shows initials taken from fullName.
 */
@Composable
fun UserIcon(size: Dp = 48.dp, fullName: String) {
    val names = AvatarUtils.splitName(fullName)
    // Takes the first character of the first name part and, if a second part exists, its first
    // character. For example, a split of ("anna", "lee") gives "al", and ("anna", null) gives "a".
    // Indexing [0] requires the first part to be non-empty.
    val fullNameInitials = names.first[0].toString() + (names.second?.get(0)?.toString() ?: "")

    // The clip comes before the background, so the fill is cut to the circle. The border uses the
    // same CircleShape so that it follows that edge.
    Box(
        modifier = Modifier
            .size(size)
            .clip(shape = CircleShape)
            .border(
                width = 1.dp,
                color = SimplyTheme.currentColors.avatarBorder,
                shape = CircleShape
            )
            .background(
                SimplyTheme.currentColors.avatarBackground,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            style = SimplyTheme.currentTypography.initials,
            text = fullNameInitials.uppercase(),
            color = SimplyTheme.currentColors.textSecondary,
        )
    }
}
