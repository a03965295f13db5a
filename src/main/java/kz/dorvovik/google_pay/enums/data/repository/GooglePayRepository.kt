/*
 * Repository contract for card token calls; both methods return flows whose element type is left
 * unspecified by the star projection.
 */
package kz.dorvovik.google_pay.enums.data.repository

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.google_pay.enums.data.network.model.GooglePayRequest

interface GooglePayRepository {

    fun getGooglePayToken(
        cardUid: String,
        request: GooglePayRequest
    ): Flow<*>

    fun getAllTokens(
        cardUid: String
    ): Flow<*>
}
