/*
 * Binds the shared OpenApiClient base to the RtpApiClient interface. It hands the base the auth
 * token interceptor, the token authenticator and the Android context through overridden
 * properties.
 */
package kz.dorvovik.requestToPay.data.impl.network

import android.content.Context

import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator
import kz.dorvovik.requestToPay.data.api.network.api.RtpApiClient

class RequestToPayClient(
    override val authTokenInterceptor: AuthTokenInterceptor,
    override val tokenAuthenticator: TokenAuthenticator,
    override val context: Context,
) : OpenApiClient<RtpApiClient>() {

    /**
     * Gives the base a runtime Class for RtpApiClient, which the type argument cannot carry by
     * itself because of erasure.
     */
    override val classT: Class<RtpApiClient> = RtpApiClient::class.java
}
