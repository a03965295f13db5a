/*
 * Wraps the v2 MFA repository calls. The request and confirm steps run inside a cold flow builder
 * that passes its own collector to a transform, which maps responses to entities. The OTP,
 * password and resend steps return the repository flow unmapped. Collecting a flow again repeats
 * its repository call.
 */
package kz.dorvovik.auth.domain.v2.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kz.dorvovik.auth.data.api.network.dto.request.v2.AuthDeviceDTO
import kz.dorvovik.auth.data.api.network.dto.request.v2.AuthMfaRequest
import kz.dorvovik.auth.data.api.network.dto.response.v2.AuthMfaResponse
import kz.dorvovik.auth.data.api.repository.AuthRepositoryV2
import kz.dorvovik.auth.domain.v2.entity.AuthMfaEntity
import kz.dorvovik.auth.domain.v2.mapper.AuthNextFactorMapper
import kz.dorvovik.common.entities.DeviceEntity

class AuthV2Interactor(
    val authRepository: AuthRepositoryV2,
    val nextFactorMapper: AuthNextFactorMapper,
) {
    fun authRequest(phoneNumber: String, device: DeviceEntity): Flow<AuthMfaEntity> = flow {
        // Copies the device fields into the DTO, renaming modelOfPhone to model and osVersion to
        // platformVersion.
        val request = AuthMfaRequest(
            device = AuthDeviceDTO(
                additionalData = device.additionalData,
                deviceId = device.deviceId,
                model = device.modelOfPhone,
                platformVersion = device.osVersion
            ),
            phoneNumber = phoneNumber
        )
        // The cast throws ClassCastException for any other element type, and passing this emits
        // the mapped entities straight into the returned flow.
        AuthRequestTransform(authRepository.submitMfa(request).map { it as AuthMfaResponse }, this@AuthV2Interactor)(this)
    }

    fun confirmOtp(activationId: String, code: String): Flow<*> = authRepository.requestAuth(activationId, code)

    /**
     * The repository takes the password first, so the two arguments are swapped relative to this
     * signature.
     */
    fun confirmPassword(activationId: String, password: String): Flow<*> = authRepository.confirmAuth(password, activationId)

    fun authConfirm(authSessionId: String): Flow<AuthMfaEntity> = flow {
        AuthConfirmTransform(authRepository.startAuth(authSessionId).map { it as AuthMfaResponse }, this@AuthV2Interactor)(this)
    }

    fun resendOtp(activationId: String): Flow<*> = authRepository.resendOTP(activationId)
}
