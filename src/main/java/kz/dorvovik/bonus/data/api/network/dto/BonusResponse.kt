/*
 * Pairs personal bonus entries with a nullable user role, without SerializedName keys.
 */
package kz.dorvovik.bonus.data.api.network.dto

data class BonusResponse(
    val list: List<BonusPersonalResponse>,
    val userRole: String?,
)
