/*
 * Use case that forwards straight to the repository. It takes no input and returns the
 * repository's Flow of settings unchanged.
 */
package kz.dorvovik.settings.domain.interactors

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.settings.api.network.dto.response.UserSettingsResponseBody
import kz.dorvovik.settings.api.repository.SettingsRepository

class GetSettingsInteractor(val repository: SettingsRepository): Interactor<Unit, Flow<UserSettingsResponseBody?>> {
    override fun execute(params: Unit) = repository.getSettings()
}
