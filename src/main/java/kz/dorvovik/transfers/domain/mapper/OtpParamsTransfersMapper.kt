/*
 * Converts network OTP parameters into the common OtpParamsEntity. It parses the textual lifetime
 * into a Double with a fallback and converts maxFail to a BigDecimal.
 */
package kz.dorvovik.transfers.domain.mapper

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.common.entities.common.OtpParamsEntity
import kz.dorvovik.transfers.data.api.network.dto.Params

class OtpParamsTransfersMapper : Mapper<Params, OtpParamsEntity> {

    override fun map(origin: Params) = origin.toEntity()

    companion object {
        // Used when lifeTime does not parse: "abc" yields 120.0, while "90" yields 90.0.
        private const val LIFE_TIME_DEFAULT = 120

        private fun Params.toEntity() = OtpParamsEntity(
            lifeTime = lifeTime.toDoubleOrNull() ?: LIFE_TIME_DEFAULT.toDouble(),
            maxFail = maxFail.toBigDecimal(),
        )
    }
}
