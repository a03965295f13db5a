/*
 * Wraps the email API client's read of the current email and its write of a new one in cold flows,
 * each running its call only when collected and emitting that one result.
 */
package kz.dorvovik.api.data.impl.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.dorvovik.address.data.api.network.api.IEmailApiClient
import kz.dorvovik.address.data.api.network.dto.CurrentEmailDto
import kz.dorvovik.api.data.impl.network.EmailApiClient
import okhttp3.ResponseBody

class EmailRestDataStore(
        private val apiClient: EmailApiClient
) {

    /**
     * Fetched from the wrapper on first access, inside a flow's collection, then reused.
     */
    private val myClient: IEmailApiClient by lazy {
        apiClient.apiClient
    }

    fun getCurrentEmail(): Flow<CurrentEmailDto> = flow {
        emit(
                myClient.getCurrentEmail()
        )
    }

    fun setEmail(dto: CurrentEmailDto): Flow<ResponseBody?> = flow {
        emit(
                myClient.setNewEmail(dto)
        )
    }
}
