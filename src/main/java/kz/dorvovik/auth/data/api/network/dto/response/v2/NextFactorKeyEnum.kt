/*
 * Enumerates the selfie, OTP and password kinds of authentication factor.
 */
package kz.dorvovik.auth.data.api.network.dto.response.v2

enum class NextFactorKeyEnum {
    SELFIE,
    OTP,
    PASSWORD,
}
