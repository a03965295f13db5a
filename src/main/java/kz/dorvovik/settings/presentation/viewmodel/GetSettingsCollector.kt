/*
 * Receives each settings value from a flow and turns it into a SettingsVS.GetSettingsSuccess on
 * the view model's viewState; a null value is passed through inside the state rather than dropped.
 */
package kz.dorvovik.settings.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.settings.api.network.dto.response.UserSettingsResponseBody
import kz.dorvovik.settings.presentation.viewmodel.viewstate.SettingsVS

class GetSettingsCollector(private val viewModel: SettingsViewModel) :
    FlowCollector<UserSettingsResponseBody?> {
    override suspend fun emit(value: UserSettingsResponseBody?) {
        // Collection runs inside runOnIo, so each settings value is posted through runOnUi.
        runOnUi {
            viewModel.viewState.value = SettingsVS.GetSettingsSuccess(value)
        }
    }
}
