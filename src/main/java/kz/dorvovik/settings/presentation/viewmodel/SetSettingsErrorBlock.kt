/*
 * Turns a failed settings update into an Error view state carrying the exception's message.
 */
package kz.dorvovik.settings.presentation.viewmodel

import kz.dorvovik.presentation.platform.BaseViewState

internal class SetSettingsErrorBlock(
    private val viewModel: SettingsViewModel,
    private val exception: Exception
) {
    suspend fun run() {
        viewModel.viewState.value = BaseViewState.Error(exception.message)
    }
}
