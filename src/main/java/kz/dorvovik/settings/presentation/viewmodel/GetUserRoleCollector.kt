/*
 * Receives each user-role response from the flow and, inside runOnUi, passes it to
 * GetUserRoleResponseHandler, which stores the role and posts view state.
 */
package kz.dorvovik.settings.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kz.dorvovik.identification.data.api.network.dto.GetUserRoleResponse
import kz.dorvovik.presentation.async.runOnUi

class GetUserRoleCollector(private val viewModel: SettingsViewModel) :
    FlowCollector<GetUserRoleResponse> {
    override suspend fun emit(value: GetUserRoleResponse) {
        runOnUi {
            GetUserRoleResponseHandler(viewModel, value).invoke()
        }
    }
}
