/*
 * Declares the identification operations, each returning a Flow: the user role, its hint, the
 * document and photo upload, and the stored document data.
 */
package kz.dorvovik.identification.data.api.repository

import kotlinx.coroutines.flow.Flow

import kz.dorvovik.identification.data.api.network.dto.GetUserRoleHintResponse
import kz.dorvovik.identification.data.api.network.dto.GetUserRoleResponse
import kz.dorvovik.identification.data.api.network.dto.IdentificationDocument
import kz.dorvovik.identification.data.api.network.dto.IdentificationV2Response

import okhttp3.MultipartBody

interface IdentificationRepository {

    fun gerUserRole(): Flow<GetUserRoleResponse>

    fun gerUserRoleHint(): Flow<GetUserRoleHintResponse>

    /**
     * Only docBack is nullable, so a document can be sent without a back image; the front, photo
     * and recognition result parts are required.
     */
    fun identification(
        docFront: MultipartBody.Part,
        docBack: MultipartBody.Part?,
        photo: MultipartBody.Part,
        recognitionResult: MultipartBody.Part
    ): Flow<IdentificationV2Response>

    /**
     * The Flow element type is nullable, so a collector must handle null when no document data is
     * present.
     */
    fun identificationData(): Flow<IdentificationDocument?>
}
