package kz.dorvovik.code_word.domain.interactors

import kz.dorvovik.code_word.data.api.repository.CodeWordRepository
import kz.dorvovik.common.api.interactor.Interactor

class ConfirmCodeWordInteractor constructor(
    private val repository: CodeWordRepository
): Interactor<ConfirmCodeWordInteractor.Params, String> {

    data class Params(
        val codeWordId: String,
        val otpBody: String
    )

    /**
     * Runs synchronously, unlike the Flow-based interactors here, and returns the repository's
     * string unchanged.
     */
    override fun execute(params: Params): String {
        return repository.confirmCodeWord(params.codeWordId, params.otpBody)
    }
}
