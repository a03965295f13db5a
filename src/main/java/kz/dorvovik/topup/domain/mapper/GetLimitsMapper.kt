/*
 * Copies the minimum and maximum top-up amounts from the limits response into a domain entity.
 */
package kz.dorvovik.topup.domain.mapper

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.topup.data.api.network.dto.response.GetLimitsResponse
import kz.dorvovik.topup.domain.entity.GetLimitsEntity

class GetLimitsMapper : Mapper<GetLimitsResponse, GetLimitsEntity> {

    override fun map(origin: GetLimitsResponse): GetLimitsEntity = toEntity(origin)

    companion object {

        // Kept on the companion so it can be called without an instance; both values pass through
        // unchanged.
        fun toEntity(origin: GetLimitsResponse): GetLimitsEntity {
            return with(origin) {
                GetLimitsEntity(
                    minAmount = minAmount,
                    maxAmount = maxAmount
                )
            }
        }
    }
}
