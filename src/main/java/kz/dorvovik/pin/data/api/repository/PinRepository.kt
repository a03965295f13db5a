/*
 * Data-layer contract for card PIN setup. It stores a current card id that callers set and read.
 * It exposes the request and confirm calls as flows whose element type is left open.
 */
package kz.dorvovik.pin.data.api.repository

import kotlinx.coroutines.flow.Flow

import kz.dorvovik.pin.data.api.network.dto.request.ConfirmPinCodeRequest

interface PinRepository {

    fun setCardUid(cardUid: String)

    fun getCardUid(): String

    fun requestPinCode(cardUid: String): Flow<*>

    fun confirmPinCode(cardUid: String, request: ConfirmPinCodeRequest): Flow<*>

}
