/*
 * Declares suspending card-alias and transfer operations, keyed by card UID, phone or transfer id,
 * that return this package's model types. Transfer ids have several types here: createTransfer and
 * confirmTransfer take a String, VisaAliasTransfer holds a BigDecimal and VisaTransferMode holds a
 * Long.
 */
package kz.dorvovik.visaAliasApi.network.interactor

import java.math.BigDecimal

import kz.dorvovik.visaAliasApi.network.model.VisaAliasAttach
import kz.dorvovik.visaAliasApi.network.model.VisaAliasTransfer
import kz.dorvovik.visaAliasApi.network.model.VisaAliasTransferWay
import kz.dorvovik.visaAliasApi.network.model.VisaTransferMode

import okhttp3.ResponseBody

/**
 * Every call suspends, and failures are thrown to the caller.
 */
interface VisaAliasInteractor {

    suspend fun getVisaAlias(
        cardUid: String,
    ): VisaAliasAttach

    suspend fun postVisaAlias(
        cardUid: String,
    ): VisaAliasAttach

    /**
     * The result has the same VisaAliasAttach shape as the get, post and delete calls.
     */
    suspend fun putVisaAlias(
        cardUid: String,
        isDefault: Boolean,
    ): VisaAliasAttach

    /**
     * Takes the transfer mode as text.
     */
    suspend fun checkVisaAliasTransferInit(
        phone: String,
        mode: String,
    ): VisaAliasTransfer

    /**
     * Returns a list, so one phone may give zero, one or several ways.
     */
    suspend fun checkVisaAliasTransfer(phone: String): List<VisaAliasTransferWay>

    /**
     * Returns the raw OkHttp ResponseBody, which the caller must read and close.
     */
    suspend fun confirmTransfer(
        transferId: String,
        otpCode: String,
    ): ResponseBody

    /**
     * The comment may be null, and the amount is passed as a BigDecimal.
     */
    suspend fun createTransfer(
        transferId: String,
        cardUid: String,
        comment: String?,
        amount: BigDecimal,
    ): VisaTransferMode

    suspend fun deleteVisaAlias(cardUid: String): VisaAliasAttach
}
