/*
 * Request body for PIN confirmation. It adds the new pin to the otp passed up to ConfirmRequest.
 */
package kz.dorvovik.pin.data.api.network.dto.request

import kz.dorvovik.common.impl.model.common.ConfirmRequest

class ConfirmPinCodeRequest(
    otp: String,
    val pin: String
): ConfirmRequest(otp)
