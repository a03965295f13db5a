package kz.dorvovik.visaAliasApi.network.repo

import kz.dorvovik.visaAliasApi.network.model.VisaAliasAttach

/**
 * Each method addresses one card's alias; putVisaAlias sets whether it is the default.
 */
interface VisaAliasAttachRepository {
    suspend fun getVisaAlias(cardUid: String): VisaAliasAttach
    suspend fun postVisaAlias(cardUid: String): VisaAliasAttach
    suspend fun putVisaAlias(cardUid: String, isDefault: Boolean): VisaAliasAttach
    suspend fun deleteVisaAlias(cardUid: String): VisaAliasAttach
}
