/*
 * Publishes a loaded bonus limit as BonusVS.BonusLimitSuccess by writing viewState inside runOnUi,
 * so it must be called from a coroutine.
 */
package kz.dorvovik.bonus.presentation.viewmodel

import kz.dorvovik.bonus.domain.entity.limits.BonusLimitEntity
import kz.dorvovik.bonus.presentation.viewmodel.state.BonusVS
import kz.dorvovik.presentation.async.runOnUi

internal suspend fun BonusViewModel.onBonusLimit(it: BonusLimitEntity) {
  runOnUi {
    viewState.value = BonusVS.BonusLimitSuccess(it)
  }
}
