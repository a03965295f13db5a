/*
 * Outcomes of setting a limit: a confirmation error with no data, a success carrying a Uri, and a
 * confirmation success carrying the card limits response.
 */
package kz.dorvovik.limits.presentation.viewmodel.state

import android.net.Uri
import kz.dorvovik.limits.api.network.dto.GetCardLimitsResponse
import kz.dorvovik.presentation.platform.BaseViewState

/**
 * Состояния установки лимита
 */
sealed class SetLimitVS: BaseViewState() {
	data object ConfirmSetLimitError: SetLimitVS()

	data class SetLimitSuccess(val uri: Uri): SetLimitVS()

	data class ConfirmSetLimitSuccess(val response: GetCardLimitsResponse): SetLimitVS()
}
