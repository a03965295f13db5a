package kz.dorvovik.visaAliasApi.network.repo

import java.math.BigDecimal

interface VisaAliasTransferRepository {
    suspend fun checkVisaAliasTransferInit(alias: String, code: String)
    suspend fun checkVisaAliasTransfer(alias: String)
    /**
     * The amount is a BigDecimal, so decimal sums stay exact with no floating-point rounding.
     */
    suspend fun createTransfer(alias: String, recipient: String, currency: String, amount: BigDecimal)
    suspend fun confirmTransfer(transferId: String, code: String)
}
