/*
 * Renders a vertical stack of up to three notification-setting cards with Jetpack Compose.
 * ListOfItems uses three boolean flags to choose which cards appear, fills each card with a fixed
 * drawable and set of string resources, and passes its click callback to ShowCase. ShowCase draws
 * a title above a white rounded card that holds an image, a bold grey subtitle, a centered text
 * line and a SimplyButton that forwards taps to the caller. ShowCasePrev renders all three cards
 * with empty callbacks for the design-time preview. Nothing here keeps state, so any visible
 * change comes from the caller recomposing with new flags.
 */
package kz.dorvovik.notifications.presentation.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.dorvovik.baseCommon.commoncompose.composable.SimplyButton
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme
import kz.dorvovik.notifications.R

/**
 * Each flag controls one card on its own, so any combination can show, including none, which
 * leaves the Column empty. Cards always appear in the order first, second, third. Callbacks
 * default to no-ops, so a caller may pass only the flags.
 */
@Composable
fun ListOfItems(
    showFirst: Boolean,
    showSecond: Boolean,
    showThird: Boolean,
    onFirstClick: () -> Unit = {},
    onSecondClick: () -> Unit = {},
    onThirdClick: () -> Unit = {},
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The first card uses the high_priority drawable and passes onFirstClick straight through
        // as its button action. The other two cards below follow the same pattern with their own
        // resources.
        if (showFirst) {
            ShowCase(
                imageRes = R.drawable.high_priority,
                title = stringResource(id = R.string.high_prio_feed_title),
                subtitle = stringResource(id = R.string.high_prio_feed_subtitle),
                buttonText = stringResource(id = R.string.show_and_decline),
                description = stringResource(id = R.string.screen_turn_on),
                onButtonClick = onFirstClick,
            )
        }
        if (showSecond) {
            ShowCase(
                imageRes = R.drawable.sound_off,
                title = stringResource(id = R.string.sound_is_turned_off),
                subtitle = stringResource(id = R.string.turn_on_notification_sounds),
                buttonText = stringResource(id = R.string.call_recommendation),
                description = stringResource(id = R.string.turn_on),
                onButtonClick = onSecondClick,
            )
        }
        if (showThird) {
            ShowCase(
                imageRes = R.drawable.prio_adjust,
                title = stringResource(id = R.string.configure_notifications_title),
                subtitle = stringResource(id = R.string.set_up_notification_settings),
                buttonText = stringResource(id = R.string.example_of_visual_preferences),
                description = stringResource(id = R.string.configure),
                onButtonClick = onThirdClick,
            )
        }
    }
}

/**
 * Only the modifier parameter reaches the outer Column, so a caller can size or place the whole
 * card with it. imageRes falls back to high_priority when it is omitted. The description argument
 * becomes the button label, while buttonText is shown as plain text above the button.
 */
@Composable
fun ShowCase(
    modifier: Modifier = Modifier,
    @DrawableRes imageRes: Int = R.drawable.high_priority,
    title: String,
    subtitle: String,
    buttonText: String,
    description: String,
    onButtonClick: () -> Unit = {},
) {
    // The background is applied before the padding, so the 16dp horizontal and 12dp vertical
    // padding is painted in the background color as well.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(id = kz.dorvovik.baseCommon.R.color.background))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            style = SimplyTheme.currentTypography.titleLarge,
        )
        // The Card sits 8dp below the title and uses a white container with 12dp corners in place
        // of the default card color.
        Card(
            modifier = Modifier.padding(top = 8.dp),
            shape = RoundedCornerShape(size = 12.dp),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(id = kz.dorvovik.baseCommon.R.color.white),
            ),
        ) {
            // spacedBy puts 8dp between the image, subtitle, text and button, and centers that
            // group vertically in whatever height the card provides.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The 16dp top padding adds to the card's own 16dp padding. The image is drawn at
                // a fixed 100 by 110 dp whatever the drawable's size.
                Image(
                    painter = painterResource(id = imageRes),
                    contentDescription = "IMAGE",
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .size(width = 100.dp, height = 110.dp),
                )
                Text(
                    text = subtitle,
                    color = colorResource(id = kz.dorvovik.baseCommon.R.color.grey),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = SimplyTheme.currentTypography.bodyLarge,
                )
                Text(
                    text = buttonText,
                    textAlign = TextAlign.Center,
                    style = SimplyTheme.currentTypography.bodyMedium,
                )
                // The lambda calls onButtonClick on each tap. The 16dp horizontal padding keeps
                // the button away from the card edges.
                SimplyButton(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = description,
                    onClick = { onButtonClick() },
                )
            }
        }
    }
}

/**
 * Shows all three cards unconditionally with no-op callbacks, which matches ListOfItems with every
 * flag set to true.
 */
@Preview
@Composable
fun ShowCasePrev() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ShowCase(
            imageRes = R.drawable.high_priority,
            title = stringResource(id = R.string.high_prio_feed_title),
            subtitle = stringResource(id = R.string.high_prio_feed_subtitle),
            buttonText = stringResource(id = R.string.show_and_decline),
            description = stringResource(id = R.string.screen_turn_on),
            onButtonClick = {},
        )
        ShowCase(
            imageRes = R.drawable.sound_off,
            title = stringResource(id = R.string.sound_is_turned_off),
            subtitle = stringResource(id = R.string.turn_on_notification_sounds),
            buttonText = stringResource(id = R.string.call_recommendation),
            description = stringResource(id = R.string.turn_on),
            onButtonClick = {},
        )
        ShowCase(
            imageRes = R.drawable.prio_adjust,
            title = stringResource(id = R.string.configure_notifications_title),
            subtitle = stringResource(id = R.string.set_up_notification_settings),
            buttonText = stringResource(id = R.string.example_of_visual_preferences),
            description = stringResource(id = R.string.configure),
            onButtonClick = {},
        )
    }
}
