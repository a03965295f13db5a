/*
 * Pairs a factor kind with its optional per-factor data.
 */
package kz.dorvovik.auth.domain.v2.entity

class NextFactorEntity(
    val data: NextFactorDataEntity?,
    val key: AuthType
)
