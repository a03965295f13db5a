/*
 * Maps nullable OTP parameters to their entity by copying lifeTime and maxFail; a null input
 * yields null rather than an entity.
 */
package kz.dorvovik.payments.domain.mapper

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.payments.data.api.network.dto.response.payment.OtpISOParams
import kz.dorvovik.payments.domain.entity.OtpISOParamsEntity

class OtpISOParamsMapper : Mapper<OtpISOParams?, OtpISOParamsEntity?> {
    override fun map(params: OtpISOParams?): OtpISOParamsEntity? {
        return params?.run { OtpISOParamsEntity(lifeTime, maxFail) }
    }
}
