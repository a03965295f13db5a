/*
 * Reports a failed role-hint request by posting an Error view state with the exception's message.
 */
package kz.dorvovik.settings.presentation.viewmodel

import kz.dorvovik.presentation.platform.BaseViewState

class GetUserRoleHintError(private val viewModel: SettingsViewModel, private val exception: Exception) {
    operator fun invoke() {
        viewModel.viewState.setValue(BaseViewState.Error(exception.message))
    }
}
