/*
 * Code confirmation body that adds a nullable account and passes otp up to the ConfirmRequest
 * base.
 */
package kz.dorvovik.auth.data.api.network.dto.request

import kz.dorvovik.common.impl.model.common.ConfirmRequest

class AuthConfirmBody(val account: String?, otp: String) : ConfirmRequest(otp)
