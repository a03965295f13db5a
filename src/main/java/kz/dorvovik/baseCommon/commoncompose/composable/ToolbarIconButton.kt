/*
 * Emits a full-height toolbar icon button and then a square spacer as two sibling nodes into
 * whatever row the caller provides.
 */
package kz.dorvovik.baseCommon.commoncompose.composable

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

import kz.dorvovik.baseCommon.R

@Composable
fun ToolbarIconButton(
    @DrawableRes iconRes: Int,
    action: () -> Unit,
    @DimenRes spacerSizeRes: Int? = null
) {
    IconButton(onClick = { action() }, modifier = Modifier.fillMaxHeight()) {
        // contentDescription is null, so accessibility services get no label for this icon.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null
        )
    }
    // The spacer is always emitted; a null spacerSizeRes falls back to R.dimen.space_8, and size
    // applies that value to both width and height.
    Spacer(modifier = Modifier.size(dimensionResource(id = spacerSizeRes ?: R.dimen.space_8)))
}
