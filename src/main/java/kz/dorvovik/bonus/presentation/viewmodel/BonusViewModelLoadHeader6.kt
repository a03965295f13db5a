package kz.dorvovik.bonus.presentation.viewmodel

import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewState

// Bonus rank request failed: publish the error message on the UI thread.
internal fun BonusViewModel.onBonusRankError(): suspend (Exception) -> Unit = { error ->
    runOnUi {
        // Same Error state as the other failures; message may be null.
        viewState.value = BaseViewState.Error(error.message)
    }
}
