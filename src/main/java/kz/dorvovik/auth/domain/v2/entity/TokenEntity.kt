/*
 * Carries access and refresh tokens with their scopes; equality compares all three.
 */
package kz.dorvovik.auth.domain.v2.entity

data class TokenEntity(
    val accessToken: String,
    val refreshToken: String,
    val scopes: List<String>
)
