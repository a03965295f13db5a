/*
 * Passes the OTP up to ConfirmRequest and adds a nullable device fingerprint field.
 */
package kz.dorvovik.topup.data.api.network.dto.request

import kz.dorvovik.common.impl.model.common.ConfirmRequest

class ConfirmPhoneRequest(
    otp: String,
    val fingerprint: String?
) : ConfirmRequest(otp) {
}
