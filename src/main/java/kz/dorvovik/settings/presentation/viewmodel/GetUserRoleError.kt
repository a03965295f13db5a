/*
 * Reports a failed user-role request by posting an Error view state with the exception's message.
 */
package kz.dorvovik.settings.presentation.viewmodel

import kz.dorvovik.presentation.platform.BaseViewState

class GetUserRoleError(private val viewModel: SettingsViewModel, private val exception: Exception) {
    operator fun invoke() {
        viewModel.viewState.setValue(BaseViewState.Error(exception.message))
    }
}
