/*
 * Collects the repository's gerUserRole flow, sending each emitted response to
 * GetUserRoleCollector.
 */
package kz.dorvovik.settings.presentation.viewmodel

class GetUserRoleBody(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        viewModel.getUserRoleInteractor.repository.gerUserRole()
            .collect(GetUserRoleCollector(viewModel))
    }
}
