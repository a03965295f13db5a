/*
 * Defines the code-word repository contract, where each network call is a Flow so that callers
 * collect results and errors in one way.
 */
package kz.dorvovik.code_word.data.api.repository

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.code_word.data.api.network.dto.AddCodeWordRequest
import kz.dorvovik.code_word.data.api.network.dto.AddCodeWordResponse
import kz.dorvovik.code_word.data.api.network.dto.CodeWordVerifyResponse
import kz.dorvovik.code_word.data.api.network.dto.GetUserRoleResponse

interface CodeWordRepository {

    fun addCodeWord(body: AddCodeWordRequest): Flow<AddCodeWordResponse>

    /**
     * body is a plain String here; the data store wraps it in ConfirmRequest.
     */
    fun confirmCodeWord(codeWordId: String, body: String): Flow<Boolean>

    fun getVerify(): Flow<CodeWordVerifyResponse>

    fun gerUserRole(): Flow<GetUserRoleResponse>
}
