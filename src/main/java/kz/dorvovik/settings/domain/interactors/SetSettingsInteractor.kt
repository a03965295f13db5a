/*
 * Use case that copies Params field by field into a request body and returns the repository's Flow
 * of the save result. Nothing is sent until that Flow is collected.
 */
package kz.dorvovik.settings.domain.interactors

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.settings.api.network.dto.request.UserSettingsRequestBody
import kz.dorvovik.settings.api.repository.SettingsRepository

class SetSettingsInteractor(val repository: SettingsRepository): Interactor<SetSettingsInteractor.Params, Flow<Boolean?>> {
    override fun execute(params: Params): Flow<Boolean?> {

        val requestBody = UserSettingsRequestBody(
            params.pushEnabled,
            params.language
        )

        return repository.setSettings(requestBody)
    }

    data class Params(
        val pushEnabled: Boolean,
        val language: String,
    )
}
