package kz.dorvovik.contacts.impl.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.dorvovik.contacts.api.network.dto.CheckAccountResponse
import kz.dorvovik.contacts.impl.network.AccountsApiClient

/**
 * REST-реализация DataStore для работы со счетами.
 *
 * Делегирует REST-запросы в [AccountsApiClient] и не содержит бизнес-логики.
 *
 * @property apiClient HTTP-клиент для обращений к API счетов.
 */
class AccountsRestDataStore(
    private val apiClient: AccountsApiClient,
) {
    /**
     * Запрос на проверку наличия счета по номеру телефона.
     *
     * @param phoneNumber номер телефона абонента.
     * @return Поток с ответом сервера.
     */
    fun checkAccountRequest(
        phoneNumber: String,
    ): Flow<CheckAccountResponse> = flow {
        // Cold flow: the request runs only when collected, and again on every new collection. An
        // exception from checkAccount reaches the collector.
        emit(
            apiClient.apiClient.checkAccount(phoneNumber),
        )
    }
}
