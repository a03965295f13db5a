/*
 * Maps a withdraw-init failure to a view state inside runOnUi: two known server codes from an
 * HttpException get their own BonusVS states, and every other failure becomes a generic error.
 */
package kz.dorvovik.bonus.presentation.viewmodel

import kz.dorvovik.bonus.presentation.viewmodel.state.BonusVS
import kz.dorvovik.network.remote.network.HttpException
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewState

internal suspend fun BonusViewModel.onWithdrawInitError(it: Exception) {
  runOnUi {
    if (it is HttpException) {
      // The server code must match exactly; a null or unknown code falls through to the else
      // branch.
      when (it.getServerMessage()) {
        "payment-service.error.bonus_amount_less_than_required" -> {
          viewState.value = BonusVS.NotEnoughBonuses
        }
        "payment-service.error.user_identification_required" -> {
          viewState.value = BonusVS.IdentificationRequired(it.message)
        }
        else -> {
          // Falls back to toString() when message is null, so Error always gets text.
          viewState.value = BaseViewState.Error(it.message ?: it.toString())
        }
      }
    } else {
      viewState.value = BaseViewState.Error(it.message ?: it.toString())
    }
  }
}
