/*
 * Wraps each suspending API call in a cold Flow that sends the request when it is collected and
 * emits that one result.
 */
package kz.dorvovik.code_word.data.impl.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.dorvovik.code_word.data.api.network.dto.AddCodeWordRequest
import kz.dorvovik.code_word.data.api.network.dto.AddCodeWordResponse
import kz.dorvovik.code_word.data.api.network.dto.CodeWordVerifyResponse
import kz.dorvovik.code_word.data.api.network.dto.GetUserRoleResponse
import kz.dorvovik.code_word.data.impl.network.CodeWordApiClient
import kz.dorvovik.common.impl.model.common.ConfirmRequest

/**
 * apiClient.apiClient is the ICodeWordApiClient instance that CodeWordApiClient inherits from
 * OpenApiClient.
 */
class CodeWordRestDataStore(
    private val apiClient: CodeWordApiClient
) {

    /**
     * Because flow is cold, nothing is sent until collection and each new collector sends the
     * request again. HTTP or parsing exceptions reach the collector uncaught.
     */
    fun addCodeWord(body: AddCodeWordRequest): Flow<AddCodeWordResponse> = flow {
        emit(apiClient.apiClient.addCodeWord(body))
    }

    fun confirmCodeWord(codeWordId: String, body: String): Flow<Boolean> = flow {
        // Wraps the raw body string in ConfirmRequest to match the endpoint's body type.
        emit(apiClient.apiClient.confirmCodeWord(codeWordId, ConfirmRequest(body)))
    }

    fun getVerify(): Flow<CodeWordVerifyResponse> = flow {
        emit(apiClient.apiClient.getVerify())
    }

    fun gerUserRole(): Flow<GetUserRoleResponse> = flow {
        emit(apiClient.apiClient.getUserRole())
    }
}
