/*
 * Confirm request body: the list of limit changes, written under the field name limits, plus the
 * code handed to ConfirmRequest.
 */
package kz.dorvovik.limits.api.network.dto

import kz.dorvovik.common.impl.model.common.ConfirmRequest

class SetCardLimitConfirmRequest(
    val limits: List<SetCardLimitConfirmBody>?,
    otp: String,
) : ConfirmRequest(otp)
