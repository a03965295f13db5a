/*
 * Pulls settings from the repository's flow and hands each emitted value to GetSettingsCollector.
 */
package kz.dorvovik.settings.presentation.viewmodel

class GetSettingsBody(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        viewModel.getSettingsInteractor.repository.getSettings()
            .collect(GetSettingsCollector(viewModel))
    }
}
