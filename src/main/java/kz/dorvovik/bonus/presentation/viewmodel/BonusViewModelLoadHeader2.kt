package kz.dorvovik.bonus.presentation.viewmodel

import kz.dorvovik.bonus.domain.entity.bonus.BonusHeaderEntity
import kz.dorvovik.bonus.presentation.viewmodel.state.BonusVS
import kz.dorvovik.presentation.async.runOnUi

// Header request succeeded: publish the loaded header on the UI thread.
internal fun BonusViewModel.onHeaderLoaded(): suspend (BonusHeaderEntity) -> Unit = { header ->
    runOnUi {
        // The header is wrapped in HeaderLoadedSuccess, separate from the rank and history success
        // states.
        viewState.value = BonusVS.HeaderLoadedSuccess(header)
    }
}
