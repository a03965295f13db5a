/*
 * Converts a code-word verification response into its domain entity, which is built from the
 * hasActiveCodeword flag alone.
 */
package kz.dorvovik.code_word.domain.mapper

import kz.dorvovik.code_word.data.api.network.dto.CodeWordVerifyResponse
import kz.dorvovik.code_word.domain.entity.CodeWordVerifyEntity
import kz.dorvovik.common.api.mapper.Mapper

class VerifyCodeWordMapper: Mapper<CodeWordVerifyResponse, CodeWordVerifyEntity> {

    override fun map(origin: CodeWordVerifyResponse): CodeWordVerifyEntity =
        CodeWordVerifyEntity(hasActiveCodeword = origin.hasActiveCodeword)

}
