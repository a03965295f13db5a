/*
 * Enumerates authentication factor kinds: password, selfie, OTP, plus UNKNOWN.
 */
package kz.dorvovik.auth.domain.v2.entity

enum class AuthType {
    UNKNOWN, PASSWORD, SELFIE, OTP;

    companion object
}
