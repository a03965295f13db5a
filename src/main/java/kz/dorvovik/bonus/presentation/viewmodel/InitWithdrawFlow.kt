/*
 * Returns the withdraw-init interactor's flow to BonusViewModel, passing Unit because the call
 * takes no input.
 */
package kz.dorvovik.bonus.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.bonus.domain.entity.withdraw.BonusWithdrawInitEntity

internal fun BonusViewModel.initWithdrawFlow(): Flow<BonusWithdrawInitEntity> {
  return initWithdrawInteractor.execute(Unit)
}
