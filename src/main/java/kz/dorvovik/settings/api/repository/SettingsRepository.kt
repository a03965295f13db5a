/*
 * Contract for reading and saving settings. Each method returns a Flow, so nothing runs until it
 * is collected, and the emitted values may be null.
 */
package kz.dorvovik.settings.api.repository

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.settings.api.network.dto.request.UserSettingsRequestBody
import kz.dorvovik.settings.api.network.dto.response.UserSettingsResponseBody

interface SettingsRepository {
    fun getSettings(): Flow<UserSettingsResponseBody?>

    fun setSettings(body: UserSettingsRequestBody): Flow<Boolean?>
}
