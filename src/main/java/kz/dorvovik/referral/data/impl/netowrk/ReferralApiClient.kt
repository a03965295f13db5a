/*
 * Supplies OpenApiClient with the token interceptor, token authenticator and Context it takes, and
 * binds it to IReferralApiClient.
 */
package kz.dorvovik.referral.data.impl.netowrk

import android.content.Context
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator
import kz.dorvovik.referral.data.api.network.api.IReferralApiClient

internal class ReferralApiClient(
    override val authTokenInterceptor: AuthTokenInterceptor,
    override val tokenAuthenticator: TokenAuthenticator,
    override val context: Context
) : OpenApiClient<IReferralApiClient>() {
    /**
     * The base class is handed this interface class; ReferralRestDataStore reaches the referral
     * endpoints through getApiClient() on this client.
     */
    override val classT: Class<IReferralApiClient> = IReferralApiClient::class.java
}
