/*
 * Maps an optional 3-D Secure redirect response into a domain entity, returning null when no
 * response was given.
 */
package kz.dorvovik.topup.domain.mapper

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.topup.data.api.network.dto.response.CnpResponse
import kz.dorvovik.topup.domain.entity.CnpEntity

class CnpMapper : Mapper<CnpResponse?, CnpEntity?> {

    override fun map(response: CnpResponse?): CnpEntity? = toEntity(response)

    fun toEntity(response: CnpResponse?): CnpEntity? {
        return response?.let {
            // Arguments are positional, so their order must match CnpEntity's constructor
            // parameters exactly.
            CnpEntity(
                it.acsUrl,
                it.paReq,
                it.md,
                it.caReq,
                it.tranGuid,
                it.termUrl
            )
        }
    }
}
