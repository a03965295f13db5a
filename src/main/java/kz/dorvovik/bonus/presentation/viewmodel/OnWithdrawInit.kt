/*
 * Publishes a successful withdraw init as BonusVS.WithdrawInitSuccess with the received entity,
 * writing viewState inside runOnUi from a suspend caller.
 */
package kz.dorvovik.bonus.presentation.viewmodel

import kz.dorvovik.bonus.domain.entity.withdraw.BonusWithdrawInitEntity
import kz.dorvovik.bonus.presentation.viewmodel.state.BonusVS
import kz.dorvovik.presentation.async.runOnUi

internal suspend fun BonusViewModel.onWithdrawInit(it: BonusWithdrawInitEntity) {
  runOnUi {
    viewState.value = BonusVS.WithdrawInitSuccess(it)
  }
}
