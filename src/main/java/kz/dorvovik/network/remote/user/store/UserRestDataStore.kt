/*
 * Wraps the push-token call in a cold Flow, so the request runs only once collection starts.
 */
package kz.dorvovik.network.remote.user.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.dorvovik.network.remote.user.api.UserApiClient
import kz.dorvovik.network.remote.user.model.PushTokenRequestBody

class UserRestDataStore(
        private val apiClient: UserApiClient
) {
    fun pushTokenRequest(deviceId: String, pushToken: String): Flow<Boolean?> {
        return flow {
            // Any exception from the call reaches the collector, and the nullable result is
            // emitted once.
            val res = apiClient.apiClient.pushToken(PushTokenRequestBody(deviceId = deviceId, pushToken = pushToken))
            emit(res)
        }
    }

}
