/*
 * Sends a logout request to the repository and exposes the result as a Flow of Unit. The request
 * combines the stored device id and refresh token with the device model and SDK level.
 */
package kz.dorvovik.auth.domain.v2.interactor

import android.os.Build
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.dorvovik.auth.data.api.network.dto.request.v2.AuthDeviceDTO
import kz.dorvovik.auth.data.api.network.dto.request.v2.RefreshRequest
import kz.dorvovik.auth.data.api.repository.AuthRepositoryV2
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.network.user.UserRepository

class AuthLogOffInteractor(
    private val authRepository: AuthRepositoryV2,
    private val userRepository: UserRepository
) : Interactor<Unit, Flow<Unit>> {
    /**
     * The device id and refresh token are read when execute is called, so the values stored at
     * that moment are sent. Each emitted value is cast to Unit, and that cast throws if the
     * repository emits anything else.
     */
    override fun execute(params: Unit): Flow<Unit> {
        return authRepository.logout(
            RefreshRequest(
                device = AuthDeviceDTO(
                    additionalData = emptyMap(),
                    deviceId = userRepository.getDeviceId(),
                    model = Build.MODEL,
                    platformVersion = Build.VERSION.SDK_INT.toString()
                ),
                refreshToken = userRepository.getRefreshToken()
            )
        ).map { it as Unit }
    }
}
