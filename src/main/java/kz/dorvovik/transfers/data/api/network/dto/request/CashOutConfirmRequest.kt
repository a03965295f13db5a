/*
 * Cash-out confirmation body. The otp is only a constructor argument passed on to ConfirmRequest,
 * and the card fields default to null.
 */
package kz.dorvovik.transfers.data.api.network.dto.request

import java.math.BigDecimal

import kz.dorvovik.common.impl.model.common.ConfirmRequest

class CashOutConfirmRequest(

    val id: BigDecimal,

    otp: String,

    val pan: String,

    val saveCard: Boolean? = null,

    val savedCardId: BigDecimal? = null,

    val recipientName: String? = null

) : ConfirmRequest(otp)
