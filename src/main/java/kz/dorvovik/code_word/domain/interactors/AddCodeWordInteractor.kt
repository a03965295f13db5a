/*
 * Adds a new code word. execute wraps the code word and its hint in an AddCodeWordRequest and
 * passes it to the repository. Each response the repository flow emits is then converted by
 * AddCodeWordMapper into an AddCodeWordEntity.
 */
package kz.dorvovik.code_word.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import kz.dorvovik.code_word.data.api.network.dto.AddCodeWordRequest
import kz.dorvovik.code_word.data.api.repository.CodeWordRepository
import kz.dorvovik.code_word.domain.entity.AddCodeWordEntity
import kz.dorvovik.code_word.domain.mapper.AddCodeWordMapper
import kz.dorvovik.common.api.interactor.Interactor

class AddCodeWordInteractor(
    val repository: CodeWordRepository,
    val mapper: AddCodeWordMapper
): Interactor<AddCodeWordInteractor.Params, Flow<AddCodeWordEntity>> {

    /**
     * AddCodeWordRequest takes its arguments by position, so codeWord must be passed before hint.
     */
    data class Params(
        val codeWord: String,
        val hint: String
    )

    override fun execute(p: Params): Flow<AddCodeWordEntity> {
        return repository.addCodeWord(
            AddCodeWordRequest(p.codeWord, p.hint)
        ).map { mapper.map(it) }
    }

}
