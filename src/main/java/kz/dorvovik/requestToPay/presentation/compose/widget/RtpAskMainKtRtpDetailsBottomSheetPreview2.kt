/*
 * Renders RtpDetailsBottomSheet with sample inputs: an entity in PROCESSING status with an empty
 * payer list and zero amount, a new snackbar host passed as the second argument, a remembered
 * string state, a scope from rememberCoroutineScope and a modal sheet state that starts Hidden.
 */
package kz.dorvovik.requestToPay.presentation.compose.widget

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import java.math.BigDecimal
import kz.dorvovik.requestToPay.domain.entity.PayeeHistoryEntity
import kz.dorvovik.requestToPay.domain.entity.enums.OperationStatus

internal fun RtpAskMainKtRtpDetailsBottomSheetPreview2(): @Composable (Composer, Int) -> Unit = { _, _ ->
    val status = OperationStatus.PROCESSING.status
    val entity = PayeeHistoryEntity(0, status, listOf(), BigDecimal.ZERO, 30, 10, 10, 10, "")
    val sheetState = SnackbarHostState()
    val state = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    RtpDetailsBottomSheet(entity, sheetState, state, scope, bottomSheetState)
}
