/*
 * Turns a bonus-limit failure into BaseViewState.Error with the exception's message, which may be
 * null, written inside runOnUi.
 */
package kz.dorvovik.bonus.presentation.viewmodel

import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewState

internal suspend fun BonusViewModel.onBonusLimitError(it: Exception) {
  runOnUi {
    viewState.value = BaseViewState.Error(it.message)
  }
}
