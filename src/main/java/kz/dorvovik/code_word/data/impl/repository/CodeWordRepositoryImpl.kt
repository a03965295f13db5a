/*
 * Implements CodeWordRepository by passing each call unchanged to CodeWordRestDataStore, so the
 * returned flows are the data store's own cold flows.
 */
package kz.dorvovik.code_word.data.impl.repository

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.code_word.data.api.network.dto.AddCodeWordRequest
import kz.dorvovik.code_word.data.api.network.dto.AddCodeWordResponse
import kz.dorvovik.code_word.data.api.network.dto.CodeWordVerifyResponse
import kz.dorvovik.code_word.data.api.network.dto.GetUserRoleResponse
import kz.dorvovik.code_word.data.api.repository.CodeWordRepository
import kz.dorvovik.code_word.data.impl.store.CodeWordRestDataStore

/**
 * No caching, mapping, retry or error handling happens here; any such behaviour belongs in this
 * class or in the collector.
 */
class CodeWordRepositoryImpl(
    private val restDataStore: CodeWordRestDataStore
) : CodeWordRepository {

    override fun addCodeWord(body: AddCodeWordRequest): Flow<AddCodeWordResponse> = restDataStore.addCodeWord(body)

    /**
     * The confirm body stays a String at this layer and only becomes a ConfirmRequest in the data
     * store.
     */
    override fun confirmCodeWord(codeWordId: String, body: String): Flow<Boolean> =
        restDataStore.confirmCodeWord(codeWordId, body)

    override fun getVerify(): Flow<CodeWordVerifyResponse> = restDataStore.getVerify()

    override fun gerUserRole(): Flow<GetUserRoleResponse> = restDataStore.gerUserRole()
}
