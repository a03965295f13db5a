/*
 * Wraps each API client call in a cold Flow that emits that call's single result, so the call runs
 * on each collection, not when the method is invoked.
 */
package kz.dorvovik.attachbalance.impl.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import kz.dorvovik.attachbalance.impl.network.AttachBalanceApiClient
import kz.dorvovik.common.impl.model.common.ConfirmRequest
import kz.dorvovik.otp.data.api.OtpResponse

class AttachBalanceRestDataStore(
    private val apiClient: AttachBalanceApiClient
) {

    /**
     * getApiClient is called inside the block at collection time, and exceptions from the call
     * reach the collector uncaught.
     */
    fun confirmAttachMobile(request: ConfirmRequest): Flow<Boolean> = flow {
        emit(apiClient.getApiClient().confirmAttachMobile(request))
    }

    fun confirmDetachMobile(request: ConfirmRequest): Flow<Boolean> = flow {
        emit(apiClient.getApiClient().confirmDetachMobile(request))
    }

    fun getAttachMobile(): Flow<Boolean> = flow {
        emit(apiClient.getApiClient().getAttachMobile())
    }

    fun justAttachMobile(): Flow<Boolean> = flow {
        emit(apiClient.getApiClient().justAttachMobile())
    }

    /**
     * Emits the client's OtpResponse unchanged.
     */
    fun requestAttachMobile(): Flow<OtpResponse> = flow {
        emit(apiClient.getApiClient().requestAttachMobile())
    }

    fun requestDetachMobile(): Flow<OtpResponse> = flow {
        emit(apiClient.getApiClient().requestDetachMobile())
    }
}
