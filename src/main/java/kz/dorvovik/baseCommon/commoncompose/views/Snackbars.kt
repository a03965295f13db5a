/*
 * Shows a one-off error snackbar and defines the styled snackbar layout it uses. ErrorSnackbar
 * creates a SnackbarHostState, passes it to SimplySnackbar and starts showSnackbar from an effect.
 * SimplySnackbar draws content only while that state holds snackbar data. The OK action dismisses
 * that data, which ends the pending showSnackbar call.
 */
package kz.dorvovik.baseCommon.commoncompose.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.TextUnit
import kotlinx.coroutines.launch
import kz.dorvovik.baseCommon.commoncompose.R
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme

@Composable
fun ErrorSnackbar(
    message: String?
) {
    // Remembered so the same host state survives recompositions; the effect and the host must
    // share this instance.
    val snackbarState = remember { SnackbarHostState() }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Nothing is visible until showSnackbar sets current data, because SnackbarHost renders
        // only active snackbar data.
        SimplySnackbar(
            modifier = Modifier.align(Alignment.BottomCenter),
            title = stringResource(id = R.string.common_error),
            subtitle = message ?: stringResource(id = R.string.common_error),
            snackbarState = snackbarState
        )
    }
    // Keyed on the composition local itself, so the snackbar is shown once per composition
    LaunchedEffect(LocalLifecycleOwner) {
        // This message text is never drawn, since the custom content shows title and subtitle
        // instead; the call suspends until the Short timeout or a dismiss.
        snackbarState.showSnackbar("Error Snackbar", duration = SnackbarDuration.Short)
    }
}

@Composable
fun SimplySnackbar(
    modifier: Modifier,
    title: String,
    subtitle: String,
    snackbarState: SnackbarHostState
) {
    // The click handler launches in this scope, which is cancelled when SimplySnackbar leaves
    // composition.
    val scope = rememberCoroutineScope()
    SnackbarHost(
        hostState = snackbarState,
        modifier = modifier
    ) {
        Snackbar(
            modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 12.dp),
            shape = RoundedCornerShape(12.dp)
        ) {
            Box(modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp)) {
                // Fixes the text column at 200dp wide and 200dp tall, whatever the length of title
                // or subtitle.
                Column(
                    modifier = Modifier.size(200.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        color = SimplyTheme.currentColors.snackbarContent,
                        style = SimplyTheme.currentTypography.snackbarTitle.copy(
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                    // Overriding lineHeight to Unspecified drops the theme's line height for the
                    // subtitle.
                    Text(
                        text = subtitle,
                        color = SimplyTheme.currentColors.snackbarContent,
                        style = SimplyTheme.currentTypography.snackbarSubtitle.copy(
                            lineHeight = TextUnit.Unspecified
                        )
                    )
                }
                // Kotlin's uppercase() is locale-invariant, so the label casing does not depend on
                // the device locale.
                val label = stringResource(id = R.string.ok).uppercase()
                // Aligned to CenterEnd in the Box, so it sits over the right edge beside the
                // column.
                Text(
                    text = label,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable {
                            scope.launch {
                                // The safe call does nothing if no snackbar is showing; dismissing
                                // makes showSnackbar return Dismissed.
                                snackbarState.currentSnackbarData?.dismiss()
                            }
                        },
                    color = SimplyTheme.currentColors.snackbarContent,
                    style = SimplyTheme.currentTypography.snackbarAction
                )
            }

        }

    }
}
