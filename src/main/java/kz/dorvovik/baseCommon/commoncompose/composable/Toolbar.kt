/*
 * Two Toolbar composables draw a Material TopAppBar with a white title in text20Medium style, the
 * primary colour as background and the toolbar elevation. The first takes plain values. The second
 * takes StateFlows, turns each into Compose state and recomposes when any of them emits. In both,
 * a non-null navigation action picks a bar with an icon button that fills the bar's height, and
 * null picks a bar with no navigation slot. A null action button becomes an empty actions row.
 */
package kz.dorvovik.baseCommon.commoncompose.composable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

import kotlinx.coroutines.flow.StateFlow

import kz.dorvovik.baseCommon.R
import kz.dorvovik.baseCommon.commoncompose.styles.ComposeStyles

@Composable
fun Toolbar(
    titleText: String,
    navigationAction: (() -> Unit)? = null,
    @DrawableRes navigationIcon: Int = R.drawable.ic_arrow_back,
    actionButton: (@Composable RowScope.() -> Unit)? = null
) {
    // When navigationAction is null the elvis falls through to the second TopAppBar, so
    // navigationIcon is ignored and no icon button is drawn.
    navigationAction?.let {
        TopAppBar(
            title = {
                Text(
                    text = titleText,
                    color = colorResource(R.color.white),
                    style = ComposeStyles.text20Medium()
                )
            },
            navigationIcon = {
                IconButton(
                    onClick = { it() },
                    modifier = Modifier.fillMaxHeight()
                ) {
                    // With a null contentDescription, accessibility services do not announce the
                    // icon.
                    Icon(
                        painter = painterResource(id = navigationIcon),
                        contentDescription = null
                    )
                }
            },
            actions = actionButton ?: {},
            backgroundColor = colorResource(R.color.colorPrimary),
            elevation = dimensionResource(R.dimen.toolbar_elevation)
        )
    } ?: TopAppBar(
        title = {
            Text(
                text = titleText,
                color = colorResource(R.color.white),
                style = ComposeStyles.text20Medium()
            )
        },
        actions = actionButton ?: {},
        backgroundColor = colorResource(R.color.colorPrimary),
        elevation = dimensionResource(R.dimen.toolbar_elevation)
    )
}

@Composable
fun Toolbar(
    titleText: StateFlow<String>,
    navigationAction: StateFlow<(() -> Unit)?>,
    @DrawableRes navigationIcon: StateFlow<Int>,
    actionButton: StateFlow<(@Composable RowScope.() -> Unit)?>
) {
    // collectAsState starts each state from the flow's current value, so the first frame already
    // shows real values rather than placeholders.
    val titleTextState = titleText.collectAsState()
    val navigationActionState = navigationAction.collectAsState()
    val iconRes = navigationIcon.collectAsState()
    val actionButtonState = actionButton.collectAsState()

    // A flow that switches from a lambda to null swaps in the bar without a navigation slot on the
    // next recomposition, and a later non-null value brings the button back.
    navigationActionState.value?.let {
        TopAppBar(
            title = {
                Text(
                    text = titleTextState.value,
                    color = colorResource(R.color.white),
                    style = ComposeStyles.text20Medium()
                )
            },
            navigationIcon = {
                IconButton(
                    onClick = { navigationActionState.value!!.invoke() },
                    modifier = Modifier.fillMaxHeight()
                ) {
                    Icon(
                        painter = painterResource(id = iconRes.value),
                        contentDescription = null
                    )
                }
            },
            actions = actionButtonState.value ?: {},
            backgroundColor = colorResource(R.color.colorPrimary),
            elevation = dimensionResource(R.dimen.toolbar_elevation),
        )
    } ?: TopAppBar(
        title = {
            Text(
                text = titleTextState.value,
                color = colorResource(R.color.white),
                style = ComposeStyles.text20Medium()
            )
        },
        actions = actionButtonState.value ?: {},
        backgroundColor = colorResource(R.color.colorPrimary),
        elevation = dimensionResource(R.dimen.toolbar_elevation),
    )

}
