package kz.dorvovik.bonus.presentation.viewmodel

import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewState

// Header request failed: publish the error message on the UI thread.
internal fun BonusViewModel.onHeaderError(): suspend (Exception) -> Unit = { error ->
    runOnUi {
        // Exception.message is nullable, so Error can receive null here.
        viewState.value = BaseViewState.Error(error.message)
    }
}
