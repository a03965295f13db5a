/*
 * Converts a cash-out confirmation response into its domain entity by passing the status through
 * the shared LocalizedMessageMapper.
 */
package kz.dorvovik.transfers.domain.mapper

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.common.impl.mapper.LocalizedMessageMapper
import kz.dorvovik.transfers.data.api.network.dto.response.CashOutConfirmResponse
import kz.dorvovik.transfers.domain.entity.CashOutConfirmEntity

class CashOutConfirmMapper(
    private val localizedMessageMapper: LocalizedMessageMapper,
) : Mapper<CashOutConfirmResponse, CashOutConfirmEntity> {
    /**
     * Inside with(origin), status resolves to the response field, so the entity never holds the
     * raw status.
     */
    override fun map(origin: CashOutConfirmResponse) = with(origin) {
        CashOutConfirmEntity(
            status = localizedMessageMapper.map(status),
        )
    }
}
