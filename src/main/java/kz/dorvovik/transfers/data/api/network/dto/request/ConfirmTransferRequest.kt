/*
 * Transfer confirmation body that pairs a transactionId with an otp passed on to ConfirmRequest.
 */
package kz.dorvovik.transfers.data.api.network.dto.request

import java.math.BigDecimal

import kz.dorvovik.common.impl.model.common.ConfirmRequest

class ConfirmTransferRequest(

    val transactionId: BigDecimal,

    otp: String

) : ConfirmRequest(otp)
