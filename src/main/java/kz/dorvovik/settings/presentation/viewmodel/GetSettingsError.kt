/*
 * Reports a failed settings load by posting an Error view state carrying the exception's message.
 */
package kz.dorvovik.settings.presentation.viewmodel

import kz.dorvovik.presentation.platform.BaseViewState

class GetSettingsError(private val viewModel: SettingsViewModel, private val exception: Exception) {
    operator fun invoke() {
        viewModel.viewState.setValue(BaseViewState.Error(exception.message))
    }
}
