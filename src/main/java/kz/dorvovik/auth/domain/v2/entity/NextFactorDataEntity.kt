/*
 * Models the data for the next authentication step, one nested subclass per factor kind, each
 * carrying a uid; only the OTP subclass adds code length, lifetime and attempt limits.
 */
package kz.dorvovik.auth.domain.v2.entity

abstract class NextFactorDataEntity(
    open val uid: String
) {
    class PasswordNextFactor(override val uid: String) : NextFactorDataEntity(uid)
    class SelfieNextFactor(override val uid: String) : NextFactorDataEntity(uid)
    class OtpNextFactor(
        override val uid: String,
        val codeLength: Int,
        val ttlSeconds: Int,
        val maxAttempts: Int
    ) : NextFactorDataEntity(uid)
}
