/*
 * Passes identification requests through to the REST data store and hands back the resulting flows
 * unchanged, except for identificationData, which narrows each response to its document field. The
 * class holds no state of its own, and nothing is requested until a returned flow is collected,
 * because the store builds cold flows.
 */
package kz.dorvovik.identification.data.impl.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform
import kz.dorvovik.identification.data.api.network.dto.GetUserRoleHintResponse
import kz.dorvovik.identification.data.api.network.dto.GetUserRoleResponse
import kz.dorvovik.identification.data.api.network.dto.IdentificationDocument
import kz.dorvovik.identification.data.api.network.dto.IdentificationV2Response
import kz.dorvovik.identification.data.api.repository.IdentificationRepository
import kz.dorvovik.identification.data.impl.store.IdentificationRestDataStore
import okhttp3.MultipartBody

internal class IdentificationRepositoryImpl(
    private val dataStore: IdentificationRestDataStore
) : IdentificationRepository {
    /**
     * docBack is optional, and its null is forwarded unchanged to the store.
     */
    override fun identification(
        docFront: MultipartBody.Part,
        docBack: MultipartBody.Part?,
        photo: MultipartBody.Part,
        recognitionResult: MultipartBody.Part
    ): Flow<IdentificationV2Response> =
        dataStore.identification(docFront, docBack, photo, recognitionResult)

    /**
     * transform emits one value for each upstream response, so a null document is passed on as
     * null rather than skipped.
     */
    override fun identificationData(): Flow<IdentificationDocument?> =
        dataStore.identificationData().transform {
            emit(it.document)
        }

    override fun gerUserRole(): Flow<GetUserRoleResponse> =
        dataStore.gerUserRole()

    override fun gerUserRoleHint(): Flow<GetUserRoleHintResponse> =
        dataStore.gerUserRoleHint()
}
