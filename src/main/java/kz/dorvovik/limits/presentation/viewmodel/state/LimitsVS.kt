/*
 * Screen state for limits, with a single variant that delivers the loaded list of limits to the
 * view.
 */
package kz.dorvovik.limits.presentation.viewmodel.state

import kz.dorvovik.limits.api.network.dto.Limit
import kz.dorvovik.presentation.platform.BaseViewState

/**
 * Состояния экрана лимитов
 */
sealed class LimitsVS: BaseViewState() {
	data class LimitsSuccess(
		val limits: List<Limit>,
	): LimitsVS()
}
