/*
 * Wraps each PinApiClient call in a cold flow. The request runs only when the flow is collected,
 * and again on every collection. Each run emits its single response, and any exception from the
 * call reaches the collector.
 */
package kz.dorvovik.pin.data.impl.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.dorvovik.pin.data.api.network.dto.request.ConfirmPinCodeRequest
import kz.dorvovik.pin.data.api.network.dto.response.ConfirmPinCodeResponse
import kz.dorvovik.pin.data.api.network.dto.response.SetPinCodeResponse
import kz.dorvovik.pin.data.impl.network.PinApiClient

class PinRestDataStore(private val apiClient: PinApiClient) {

    fun setPinCodeConfirm(cardUid: String, request: ConfirmPinCodeRequest): Flow<ConfirmPinCodeResponse> = flow {
        emit(apiClient.getApiClient().setPinCodeConfirm(cardUid, request))
    }

    fun setPinCodeInit(cardUid: String): Flow<SetPinCodeResponse> = flow {
        emit(apiClient.getApiClient().setPinCodeInit(cardUid))
    }
}
