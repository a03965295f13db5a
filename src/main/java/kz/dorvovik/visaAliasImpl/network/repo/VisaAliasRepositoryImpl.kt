/*
 * Implements the alias-attach and alias-transfer repository contracts by delegating each call to
 * one of two remote data stores. Card alias operations go to the attach store, and phone checks
 * and transfers go to the transfer store. Most results are converted from network models to API
 * entities with toEntity(). The class keeps no state of its own, and it catches nothing, so store
 * failures reach the caller.
 */
package kz.dorvovik.visaAliasImpl.network.repo

import java.math.BigDecimal
import kz.dorvovik.visaAliasApi.network.model.VisaAliasAttach
import kz.dorvovik.visaAliasApi.network.model.VisaAliasTransfer
import kz.dorvovik.visaAliasApi.network.model.VisaAliasTransferWay
import kz.dorvovik.visaAliasApi.network.model.VisaTransferMode
import kz.dorvovik.visaAliasApi.network.repo.VisaAliasAttachRepository
import kz.dorvovik.visaAliasApi.network.repo.VisaAliasTransferRepository
import kz.dorvovik.visaAliasImpl.network.remote.attach.VisaAliasAttachDataStore
import kz.dorvovik.visaAliasImpl.network.remote.transfer.VisaAliasTransferDataStore
import okhttp3.ResponseBody

/**
 * One object serves both repository interfaces, so callers of either contract share the same pair
 * of stores.
 */
internal class VisaAliasRepositoryImpl(
    private val visaAttachStore: VisaAliasAttachDataStore,
    private val visaTransferStore: VisaAliasTransferDataStore,
) : VisaAliasAttachRepository, VisaAliasTransferRepository {

    override suspend fun checkVisaAliasTransfer(phone: String): List<VisaAliasTransferWay> {
        // Each way is mapped separately, so an empty list from the store stays empty.
        return visaTransferStore.checkPhoneNumber(phone).map { it.toEntity() }
    }

    override suspend fun checkVisaAliasTransferInit(
        phone: String,
        mode: String
    ): VisaAliasTransfer {
        return visaTransferStore.checkVisaAliasTransferInit(phone, mode).toEntity()
    }

    override suspend fun deleteVisaAlias(cardUid: String): VisaAliasAttach {
        return visaAttachStore.deleteVisaAlias(cardUid).toEntity()
    }

    override suspend fun getVisaAlias(cardUid: String): VisaAliasAttach {
        return visaAttachStore.getVisaAlias(cardUid).toEntity()
    }

    override suspend fun postVisaAlias(cardUid: String): VisaAliasAttach {
        return visaAttachStore.postVisaAlias(cardUid).toEntity()
    }

    override suspend fun putVisaAlias(cardUid: String, isDefault: Boolean): VisaAliasAttach {
        return visaAttachStore.putVisaAlias(cardUid, isDefault).toEntity()
    }

    /**
     * The raw response body is passed through unmapped, and the caller must read it.
     */
    override suspend fun confirmTransfer(
        transferId: String,
        otpCode: String,
    ): ResponseBody = visaTransferStore.confirmTransfer(
        transferId,
        otpCode,
    )

    /**
     * No toEntity() call is made because the store already returns the API mode type.
     */
    override suspend fun createTransfer(
        transferId: String,
        cardUid: String,
        comment: String?,
        amount: BigDecimal,
    ): VisaTransferMode = visaTransferStore.createTransfer(
        transferId,
        cardUid,
        comment,
        amount,
    )
}
