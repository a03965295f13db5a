/*
 * Checks whether the user has an active code word. execute takes no input and calls the
 * repository's getVerify. Each response that call emits is turned into a CodeWordVerifyEntity by
 * copying its hasActiveCodeword flag.
 */
package kz.dorvovik.code_word.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import kz.dorvovik.code_word.data.api.repository.CodeWordRepository
import kz.dorvovik.code_word.domain.entity.CodeWordVerifyEntity
import kz.dorvovik.code_word.domain.mapper.VerifyCodeWordMapper
import kz.dorvovik.common.api.interactor.Interactor

class GetVerifyInteractor constructor(
    private val repository: CodeWordRepository,
    val mapper: VerifyCodeWordMapper
): Interactor<Unit, Flow<CodeWordVerifyEntity>> {

    override fun execute(params: Unit): Flow<CodeWordVerifyEntity> {
        return repository.getVerify()
            .map { response ->
                CodeWordVerifyEntity(
                    hasActiveCodeword = response.hasActiveCodeword
                )
            }
    }

}
