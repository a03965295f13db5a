package kz.dorvovik.bonus.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.bonus.domain.entity.v2.BonusRankEntity

// Requests the bonus rank flow from the header interactor.
internal fun BonusViewModel.loadBonusRank(): suspend () -> Flow<BonusRankEntity> = {
    bonusHeaderInteractor.getBonusRank()
}
