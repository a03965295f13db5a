/*
 * Turns an add-code-word network response into its domain entity. It copies type and codewordId
 * unchanged and hands the nested OTP parameters to the injected OtpParamsMapper.
 */
package kz.dorvovik.code_word.domain.mapper

import kz.dorvovik.code_word.data.api.network.dto.AddCodeWordResponse
import kz.dorvovik.code_word.domain.entity.AddCodeWordEntity
import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.common.impl.mapper.OtpParamsMapper

class AddCodeWordMapper(
    private val otpParamsMapper: OtpParamsMapper
): Mapper<AddCodeWordResponse, AddCodeWordEntity> {
    /**
     * Delegates the nested OTP parameters to otpParamsMapper and copies codewordId.
     */
    override fun map(origin: AddCodeWordResponse): AddCodeWordEntity = with(origin) {
        return AddCodeWordEntity(
            type = type,
            otpParams = otpParamsMapper.map(otpParams),
            codewordId = codewordId
        )
    }
}
