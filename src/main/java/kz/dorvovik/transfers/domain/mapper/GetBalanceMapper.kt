/*
 * Copies account, mobile and total from a balance response into the domain entity field for field,
 * with no conversion or validation.
 */
package kz.dorvovik.transfers.domain.mapper

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.transfers.data.api.network.dto.response.GetBalanceResponse
import kz.dorvovik.transfers.domain.entity.GetBalanceEntity

class GetBalanceMapper : Mapper<GetBalanceResponse, GetBalanceEntity> {
    override fun map(origin: GetBalanceResponse) = with(origin) {
        GetBalanceEntity(
            account = account,
            mobile = mobile,
            total = total,
        )
    }
}
