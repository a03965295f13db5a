/*
 * Declares suspending calls keyed by phone or transfer id; createTransfer and confirmTransfer
 * share a transferId, and confirmation returns the raw ResponseBody instead of a parsed model.
 */
package kz.dorvovik.visaAliasApi.network.repo

import java.math.BigDecimal

import kz.dorvovik.visaAliasApi.network.model.VisaAliasTransfer
import kz.dorvovik.visaAliasApi.network.model.VisaAliasTransferWay
import kz.dorvovik.visaAliasApi.network.model.VisaTransferMode

import okhttp3.ResponseBody

interface VisaAliasTransferRepository {
    suspend fun checkVisaAliasTransferInit(phone: String, mode: String): VisaAliasTransfer
    suspend fun checkVisaAliasTransfer(phone: String): List<VisaAliasTransferWay>
    /**
     * comment may be null, and amount is a BigDecimal, not a floating type.
     */
    suspend fun createTransfer(transferId: String, cardUid: String, comment: String?, amount: BigDecimal): VisaTransferMode
    suspend fun confirmTransfer(transferId: String, otpCode: String): ResponseBody
}
