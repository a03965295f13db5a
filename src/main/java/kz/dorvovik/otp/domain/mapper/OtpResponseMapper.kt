/*
 * Converts the network OTP response into its domain entity, delegating the parameter conversion to
 * OtpParamsMapper.
 */
package kz.dorvovik.otp.domain.mapper

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.common.impl.mapper.OtpParamsMapper
import kz.dorvovik.otp.data.api.OtpResponse
import kz.dorvovik.otp.domain.entity.OtpResponseEntity

class OtpResponseMapper(
    private val otpParamsMapper: OtpParamsMapper
) : Mapper<OtpResponse?, OtpResponseEntity?> {
    override fun map(value: OtpResponse?): OtpResponseEntity? {
        // A null response maps to null without calling OtpParamsMapper, while type passes through
        // unchanged.
        return value?.let {
            OtpResponseEntity(
                otpParams = otpParamsMapper.map(it.otpParams),
                type = it.type
            )
        }
    }
}
