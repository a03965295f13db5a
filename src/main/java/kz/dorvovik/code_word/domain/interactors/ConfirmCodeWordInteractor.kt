/*
 * Confirms a code word by passing its id and an OTP body to the repository. execute returns the
 * repository's Boolean flow as it is.
 */
package kz.dorvovik.code_word.domain.interactors

import kotlinx.coroutines.flow.Flow

import kz.dorvovik.code_word.data.api.repository.CodeWordRepository
import kz.dorvovik.common.api.interactor.Interactor

class ConfirmCodeWordInteractor constructor(
    private val repository: CodeWordRepository
): Interactor<ConfirmCodeWordInteractor.Params, Flow<Boolean>> {

    /**
     * codeWordId is a String here, while AddCodeWordEntity holds its id as a BigDecimal.
     */
    data class Params(
        val codeWordId: String,
        val otpBody: String
    )

    /**
     * Returns the repository's flow unchanged.
     */
    override fun execute(params: Params): Flow<Boolean> {
        return repository.confirmCodeWord(params.codeWordId, params.otpBody)
    }
}
