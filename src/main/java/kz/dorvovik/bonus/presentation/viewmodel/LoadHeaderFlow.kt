/*
 * Returns the header interactor's flow to BonusViewModel; Unit is passed as the call's empty
 * argument.
 */
package kz.dorvovik.bonus.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.bonus.domain.entity.bonus.BonusHeaderEntity

internal fun BonusViewModel.loadHeaderFlow(): Flow<BonusHeaderEntity> {
  return bonusHeaderInteractor.execute(Unit)
}
