/*
 * Provides shared bottom-sheet pieces: a small rounded handle bar colored from the theme, and a
 * wrapper around the Material modal bottom-sheet layout. The wrapper owns the sheet state and a
 * coroutine scope, and hands both to the screen content and the sheet content so either side can
 * call the state's suspend show or hide functions in that scope.
 */
package kz.dorvovik.baseCommon.commoncompose.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme

/**
 * The bar is 40 by 4 dp. Clipping comes before background so the fill follows the rounded shape;
 * in the reverse order the corners would be painted square.
 */
@Composable
fun Handlebar(modifier: Modifier) {
    Box(
        modifier = modifier
            .width(40.dp)
            .height(4.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(
                color = SimplyTheme.currentColors.handlebar
            )
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalBottomSheet(
    screenContent: @Composable (CoroutineScope, ModalBottomSheetState) -> Unit,
    bottomSheetContent: @Composable (CoroutineScope, ModalBottomSheetState) -> Unit,
    visible: Boolean = false
) {
    // The sheet always starts hidden. The visible flag is used only as skipHalfExpanded, so
    // passing true makes the sheet move straight between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = visible
    )

    val coroutineScope = rememberCoroutineScope()
    val cornerRadius = 12.dp
    // Only the top corners are rounded, because the sheet rises from the bottom edge.
    val shape = RoundedCornerShape(cornerRadius, cornerRadius, 0.dp, 0.dp)

    ModalBottomSheetLayout(
        sheetContent = { bottomSheetContent(coroutineScope, sheetState) },
        sheetState = sheetState,
        sheetShape = shape
    ) {
        screenContent(coroutineScope, sheetState)
    }
}
