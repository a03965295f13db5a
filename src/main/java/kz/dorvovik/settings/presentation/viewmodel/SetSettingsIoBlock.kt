package kz.dorvovik.settings.presentation.viewmodel

import kz.dorvovik.feature_locale.Language
import kz.dorvovik.settings.api.network.dto.request.UserSettingsRequestBody
import kz.dorvovik.settings.domain.interactors.SetSettingsInteractor

internal class SetSettingsIoBlock(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean,
    private val language: Language
) {
    suspend fun run() {
        val params = SetSettingsInteractor.Params(
            language = language.name,
            pushEnabled = enabled
        )
        // The request body carries both settings. Each value the flow emits goes to
        // SetSettingsCollector, which reuses enabled and language.
        viewModel.setSettingsInteractor.repository.setSettings(
            UserSettingsRequestBody(params.pushEnabled, params.language)
        ).collect(
            SetSettingsCollector(
                viewModel,
                enabled,
                language
            )
        )
    }
}
