/*
 * Wraps each Retrofit call in a cold flow that emits one value. Each collection sends a new
 * request, and any exception thrown by the call reaches the collector.
 */
package kz.dorvovik.settings.impl.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.dorvovik.settings.api.network.dto.request.UserSettingsRequestBody
import kz.dorvovik.settings.api.network.dto.response.UserSettingsResponseBody
import kz.dorvovik.settings.impl.network.SettingsApiClient

class SettingsRestDataStore(private val apiClient: SettingsApiClient) {

    fun getSettings(): Flow<UserSettingsResponseBody?> {
        return flow { emit(apiClient.apiClient.getUserSetting()) }
    }

    fun postSettings(body: UserSettingsRequestBody): Flow<Boolean?> {
        return flow { emit(apiClient.apiClient.postUserSetting(body)) }
    }
}
