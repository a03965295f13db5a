/*
 * Reports a failure as BaseViewState.Error carrying the exception message, possibly null, and
 * writes it to viewState inside runOnUi.
 */
package kz.dorvovik.bonus.presentation.viewmodel

import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewState

internal suspend fun BonusViewModel.onSuperPowerError(it: Exception) {
  runOnUi {
    viewState.value = BaseViewState.Error(it.message)
  }
}
