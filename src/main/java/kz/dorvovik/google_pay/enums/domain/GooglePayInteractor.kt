/*
 * Exposes the repository's two token calls under domain names. For the single-token call, it
 * builds the request object from the wallet account ID and the device ID.
 */
package kz.dorvovik.google_pay.enums.domain

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.google_pay.enums.data.network.model.GooglePayRequest
import kz.dorvovik.google_pay.enums.data.network.model.GooglePayResponse
import kz.dorvovik.google_pay.enums.data.network.model.GooglePayTokenResponse
import kz.dorvovik.google_pay.enums.data.repository.GooglePayRepository

/**
 * Passes requests on to the repository and gives its star-typed flows their element types.
 */
class GooglePayInteractor(private val repository: GooglePayRepository) {

    /**
     * cardUid is passed as the repository's first argument. The cast is not checked at runtime, so
     * a wrong element type only fails when a collector uses the element.
     */
    @Suppress("UNCHECKED_CAST")
    fun getOpc(
        cardUid: String,
        clientWalletAccountId: String,
        clientDeviceId: String,
    ): Flow<GooglePayResponse?> = repository.getGooglePayToken(
        cardUid,
        GooglePayRequest(clientWalletAccountId = clientWalletAccountId, clientDeviceId = clientDeviceId)
    ) as Flow<GooglePayResponse?>

    /**
     * Nothing checks the list contents against GooglePayTokenResponse here, so a mismatch shows up
     * only when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    fun getTokenList(cardUid: String): Flow<List<GooglePayTokenResponse>> =
        repository.getAllTokens(cardUid) as Flow<List<GooglePayTokenResponse>>
}
