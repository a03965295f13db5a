/*
 * Holds one shared composable lambda that draws the empty-placeholder drawable without a content
 * description, reusable wherever a composable slot expects a placeholder.
 */
package kz.dorvovik.baseCommon.commoncompose.views

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import kz.dorvovik.baseCommon.commoncompose.R

object ComposableSingletons {

    // Shared composable showing the empty placeholder image
    val placeholderImage: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_play_store_empty_placeholer),
            contentDescription = null
        )
    }
}
