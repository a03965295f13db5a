/*
 * Collects the repository's gerUserRoleHint flow, sending each emitted hint to
 * GetUserRoleHintCollector.
 */
package kz.dorvovik.settings.presentation.viewmodel

class GetUserRoleHintBody(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        viewModel.getUserRoleHintInteractor.repository.gerUserRoleHint()
            .collect(GetUserRoleHintCollector(viewModel))
    }
}
