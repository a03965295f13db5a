/*
 * Applies a user-role response: the role goes into savedState and into a GetUserRoleSuccess view
 * state; a null response sets both to null.
 */
package kz.dorvovik.settings.presentation.viewmodel

import kz.dorvovik.identification.data.api.network.dto.GetUserRoleResponse
import kz.dorvovik.settings.presentation.viewmodel.viewstate.SettingsVS

class GetUserRoleResponseHandler(
    private val viewModel: SettingsViewModel,
    private val response: GetUserRoleResponse?
) {
    operator fun invoke() {
        viewModel.savedState = response?.role
        viewModel.viewState.setValue(SettingsVS.GetUserRoleSuccess(response?.role))
    }
}
