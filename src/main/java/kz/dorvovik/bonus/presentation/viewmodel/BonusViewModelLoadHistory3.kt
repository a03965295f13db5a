package kz.dorvovik.bonus.presentation.viewmodel

import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewState

// History request failed: publish the error message on the UI thread.
internal fun BonusViewModel.onHistoryError(): suspend (Exception) -> Unit = { error ->
    runOnUi {
        // Only the nullable message is kept; the exception is dropped.
        viewState.value = BaseViewState.Error(error.message)
    }
}
