package kz.dorvovik.settings.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kz.dorvovik.identification.data.api.network.dto.GetUserRoleHintResponse

class GetUserRoleHintCollector(private val viewModel: SettingsViewModel) : FlowCollector<GetUserRoleHintResponse> {
    override suspend fun emit(value: GetUserRoleHintResponse) {
        // The hint is stored before getUserRole is called, so it is already set when the role is
        // requested.
        viewModel.userRoleHint = value
        // The role itself is requested once the hint is known
        viewModel.getUserRole()
    }
}
