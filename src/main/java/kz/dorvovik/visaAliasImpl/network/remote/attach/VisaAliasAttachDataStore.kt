package kz.dorvovik.visaAliasImpl.network.remote.attach

import kz.dorvovik.visaAliasImpl.network.model.request.VisaAliasDefaultRequest

internal class VisaAliasAttachDataStore(
    private val api: VisaAliasAttachApiClient
) {
    /**
     * Uses a custom getter, so getApiClient() runs again on every request instead of being stored
     * in this class.
     */
    private val client
        get() = api.getApiClient()


    suspend fun getVisaAlias(
        cardUid: String,
    ) = client.getVisaAlias(cardUid)


    suspend fun postVisaAlias(
        cardUid: String
    ) = client.postVisaAlias(cardUid)

    /**
     * Wraps the Boolean in VisaAliasDefaultRequest because the endpoint takes the flag as a body
     * object, not as a bare value.
     */
    suspend fun putVisaAlias(
        cardUid: String, isDefault: Boolean
    ) = client.putVisaAlias(cardUid, VisaAliasDefaultRequest(isDefault = isDefault))


    suspend fun deleteVisaAlias(
        cardUid: String,
    ) = client.deleteVisaAlias(cardUid)

}
