/*
 * Requests a token refresh from the repository and turns each response into an AuthMfaEntity
 * through the injected mapper. The request uses the stored device id and refresh token along with
 * the device model and SDK level, built the same way as the logout request.
 */
package kz.dorvovik.auth.domain.v2.interactor

import android.os.Build
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform
import kz.dorvovik.auth.data.api.network.dto.response.v2.AuthMfaResponse
import kz.dorvovik.auth.data.api.network.dto.request.v2.AuthDeviceDTO
import kz.dorvovik.auth.data.api.network.dto.request.v2.RefreshRequest
import kz.dorvovik.auth.data.api.repository.AuthRepositoryV2
import kz.dorvovik.auth.domain.v2.entity.AuthMfaEntity
import kz.dorvovik.auth.domain.v2.mapper.AuthNextFactorMapper
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.network.user.UserRepository

class AuthRefreshInteractor(
    private val authRepository: AuthRepositoryV2,
    val userRepository: UserRepository,
    private val mapper: AuthNextFactorMapper
) : Interactor<Unit, Flow<AuthMfaEntity>> {
    /**
     * The stored values are read when execute runs. Each emitted response must be an
     * AuthMfaResponse, otherwise the cast throws inside the flow. Each response produces exactly
     * one entity.
     */
    override fun execute(params: Unit): Flow<AuthMfaEntity> {
        return authRepository.refreshToken(
            RefreshRequest(
                device = AuthDeviceDTO(
                    additionalData = emptyMap(),
                    deviceId = userRepository.getDeviceId(),
                    model = Build.MODEL,
                    platformVersion = Build.VERSION.SDK_INT.toString()
                ),
                refreshToken = userRepository.getRefreshToken()
            )
        ).transform { response ->
            emit(mapper.toAuthMfaEntity(response as AuthMfaResponse))
        }
    }
}
