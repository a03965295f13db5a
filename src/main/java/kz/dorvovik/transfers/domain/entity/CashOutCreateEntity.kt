/*
 * Result of creating a cash-out: its id, confirmation mode and optional OTP parameters.
 */
package kz.dorvovik.transfers.domain.entity

import kz.dorvovik.common.entities.common.OtpParamsEntity

class CashOutCreateEntity(
    val cashOutId: Long,
    val confirmationMode: String,
    val entity: OtpParamsEntity?
)
