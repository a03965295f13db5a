package kz.dorvovik.visaAliasApi.network.repo

/**
 * Each method addresses one alias; putVisaAlias switches it on or off through enabled.
 */
interface VisaAliasAttachRepository {
    suspend fun getVisaAlias(alias: String)
    suspend fun postVisaAlias(alias: String)
    suspend fun putVisaAlias(alias: String, enabled: Boolean)
    suspend fun deleteVisaAlias(alias: String)
}
