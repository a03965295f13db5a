/*
 * Implements the repository by passing each call directly to the REST data store. It returns the
 * store's Flow without mapping, caching or error handling.
 */
package kz.dorvovik.settings.impl.repository

import kz.dorvovik.settings.api.network.dto.request.UserSettingsRequestBody
import kz.dorvovik.settings.api.repository.SettingsRepository
import kz.dorvovik.settings.impl.store.SettingsRestDataStore

class SettingsRepositoryImpl(
    private val dataStore: SettingsRestDataStore
): SettingsRepository {
    override fun getSettings() = dataStore.getSettings()

    override fun setSettings(body: UserSettingsRequestBody) = dataStore.postSettings(body)
}
