/*
 * Converts an MFA auth response into a domain entity. The next factor's string key is matched
 * against AuthType names to choose which data subtype to build, and the token is copied field by
 * field. map only delegates to toAuthMfaEntity, so both return the same result.
 */
package kz.dorvovik.auth.domain.v2.mapper

import kz.dorvovik.auth.data.api.network.dto.response.v2.AuthMfaResponse
import kz.dorvovik.auth.domain.v2.entity.AuthMfaEntity
import kz.dorvovik.auth.domain.v2.entity.AuthType
import kz.dorvovik.auth.domain.v2.entity.NextFactorDataEntity
import kz.dorvovik.auth.domain.v2.entity.NextFactorEntity
import kz.dorvovik.auth.domain.v2.entity.TokenEntity
import kz.dorvovik.common.api.mapper.Mapper

class AuthNextFactorMapper : Mapper<AuthMfaResponse, AuthMfaEntity> {

    /**
     * A null nextFactor or token in the response stays null in the entity, and authSessionId is
     * passed through unchanged.
     */
    fun toAuthMfaEntity(origin: AuthMfaResponse) = AuthMfaEntity(
        authSessionId = origin.authSessionId,
        nextFactor = origin.nextFactor?.let { nextFactor ->
            val nextFactorData = nextFactor.nextFactorData
            // Matching ignores case, so "otp" resolves to OTP; a key that matches no enum name
            // becomes UNKNOWN. The key field further down repeats this same lookup.
            val nextFactorDataByType = nextFactor.key.let { key ->
                AuthType.entries.firstOrNull { it.name.equals(key, ignoreCase = true) } ?: AuthType.UNKNOWN
            }
            NextFactorEntity(
                data = when (nextFactorDataByType) {
                    AuthType.SELFIE -> {
                        NextFactorDataEntity.SelfieNextFactor(
                            uid = nextFactorData.uid
                        )
                    }
                    AuthType.OTP -> {
                        // When the response omits them, the code is 4 digits long, lives 180
                        // seconds and allows 3 attempts.
                        NextFactorDataEntity.OtpNextFactor(
                            codeLength = nextFactorData.length?.toInt() ?: 4, //defaultValue
                            ttlSeconds = nextFactorData.lifeTime?.toInt() ?: 180, //defaultValue
                            maxAttempts = nextFactorData.maxAttempts?.toInt() ?: 3, //defaultValue
                            uid = nextFactorData.uid
                        )
                    }
                    else -> {
                        // Every type other than SELFIE and OTP, UNKNOWN included, falls into this
                        // branch.
                        NextFactorDataEntity.PasswordNextFactor(
                            uid = nextFactorData.uid
                        )
                    }
                },
                key = nextFactor.key.let { key ->
                    AuthType.entries.firstOrNull { it.name.equals(key, ignoreCase = true) } ?: AuthType.UNKNOWN
                }
            )
        },
        token = origin.token?.let {
            TokenEntity(
                accessToken = it.accessToken,
                refreshToken = it.refreshToken,
                scopes = it.scopes,
            )
        },
    )

    override fun map(origin: AuthMfaResponse): AuthMfaEntity = toAuthMfaEntity(origin)

}
