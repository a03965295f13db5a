/*
 * Groups an auth session id with an optional next factor and an optional token.
 */
package kz.dorvovik.auth.domain.v2.entity

class AuthMfaEntity(
    val authSessionId: String,
    val nextFactor: NextFactorEntity?,
    val token: TokenEntity?
)
