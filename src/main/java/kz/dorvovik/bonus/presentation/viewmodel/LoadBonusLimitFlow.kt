/*
 * Returns the bonus-limit interactor's flow to BonusViewModel; Unit is passed as the empty
 * argument.
 */
package kz.dorvovik.bonus.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.bonus.domain.entity.limits.BonusLimitEntity

internal fun BonusViewModel.loadBonusLimitFlow(): Flow<BonusLimitEntity> {
  return bonusLimitInteractor.execute(Unit)
}
