/*
 * On each emitted Unit, clears user data through userRepository, then calls clearAllTables on
 * dashboardDatabase.
 */
package kz.dorvovik.settings.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class LogoutCollector(private val viewModel: SettingsViewModel) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        viewModel.userRepository.clearUserData()
        viewModel.dashboardDatabase.clearAllTables()
    }
}
