/*
 * Wraps each call on the client's apiClient in a cold flow that runs the request when collected
 * and emits its single result. Every collection starts a new request, so collecting the same flow
 * twice calls the API twice. An exception thrown by a call surfaces to the collector instead of
 * being caught here.
 */
package kz.dorvovik.identification.data.impl.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.dorvovik.identification.data.api.network.dto.GetUserRoleHintResponse
import kz.dorvovik.identification.data.api.network.dto.GetUserRoleResponse
import kz.dorvovik.identification.data.api.network.dto.IdentificationDataResponse
import kz.dorvovik.identification.data.api.network.dto.IdentificationV2Response
import kz.dorvovik.identification.data.impl.network.IdentificationApiClient
import okhttp3.MultipartBody

internal class IdentificationRestDataStore(
    private val identificationApiClient: IdentificationApiClient
) {

    /**
     * The four parts are forwarded by name, so a null docBack goes to identificationV2 as is.
     */
    fun identification(
        docFront: MultipartBody.Part,
        docBack: MultipartBody.Part?,
        photo: MultipartBody.Part,
        recognitionResult: MultipartBody.Part
    ): Flow<IdentificationV2Response> = flow {
        val result = identificationApiClient.apiClient.identificationV2(
            docFront = docFront,
            docBack = docBack,
            photo = photo,
            recognitionResult = recognitionResult
        )
        // The flow emits exactly once and then completes.
        emit(result)
    }

    fun gerUserRole(): Flow<GetUserRoleResponse> = flow {
        val result = identificationApiClient.apiClient.gerUserRole()
        emit(result)
    }

    fun gerUserRoleHint(): Flow<GetUserRoleHintResponse> = flow {
        val result = identificationApiClient.apiClient.gerUserRoleHint()
        emit(result)
    }

    /**
     * The whole response is emitted here, and the repository reduces it to its document.
     */
    fun identificationData(): Flow<IdentificationDataResponse> = flow {
        val result = identificationApiClient.apiClient.identificationData()
        emit(result)
    }
}
