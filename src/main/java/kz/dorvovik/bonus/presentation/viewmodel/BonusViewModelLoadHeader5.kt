package kz.dorvovik.bonus.presentation.viewmodel

import kz.dorvovik.bonus.domain.entity.v2.BonusRankEntity
import kz.dorvovik.bonus.presentation.viewmodel.state.BonusVS
import kz.dorvovik.presentation.async.runOnUi

// Bonus rank request succeeded: publish the rank on the UI thread.
internal fun BonusViewModel.onBonusRankLoaded(): suspend (BonusRankEntity) -> Unit = { rank ->
    runOnUi {
        // Rank uses BonusRankSuccess, not HeaderLoadedSuccess, though both come from the header
        // interactor.
        viewState.value = BonusVS.BonusRankSuccess(rank)
    }
}
