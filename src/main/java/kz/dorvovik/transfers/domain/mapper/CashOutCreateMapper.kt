/*
 * Builds the domain entity for a created cash-out from its network response. The one-time-password
 * parameters go through OtpParamsTransfersMapper, which supplies a default lifetime.
 */
package kz.dorvovik.transfers.domain.mapper

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.transfers.data.api.network.dto.response.CashOutCreateResponse
import kz.dorvovik.transfers.domain.entity.CashOutCreateEntity

class CashOutCreateMapper(
    private val otpParamsMapper: OtpParamsTransfersMapper,
) : Mapper<CashOutCreateResponse, CashOutCreateEntity> {
    override fun map(origin: CashOutCreateResponse) = with(origin) {
        // The response's transactionId becomes cashOutId, and confirmationMode is copied
        // unchanged.
        CashOutCreateEntity(
            cashOutId = transactionId,
            confirmationMode = confirmationMode,
            entity = otpParamsMapper.map(otpParams),
        )
    }
}
