/*
 * Runs one settings load: it posts Loading first, then runs GetSettingsBody inside runOnIo; any
 * Exception escaping that block goes through runOnUi to GetSettingsError, which posts Error.
 */
package kz.dorvovik.settings.presentation.viewmodel

import kz.dorvovik.presentation.async.runOnIo
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewState

class GetSettingsTask(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        viewModel.viewState.setValue(BaseViewState.Loading)

        try {
            runOnIo {
                GetSettingsBody(viewModel).invoke()
            }
        } catch (e: Exception) {
            runOnUi {
                GetSettingsError(viewModel, e).invoke()
            }
        }
    }
}
