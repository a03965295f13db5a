/*
 * Binds the IGooglePayApiClient Retrofit interface to the generic OpenApiClient base, supplying
 * the injected auth token interceptor, token authenticator and context that the base class
 * requires.
 */
package kz.dorvovik.google_pay.enums.data.network.api

import android.content.Context
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator

class GooglePayApiClient(
    override val authTokenInterceptor: AuthTokenInterceptor,
    override val tokenAuthenticator: TokenAuthenticator,
    override val context: Context
): OpenApiClient<IGooglePayApiClient>() {
    /**
     * Tells the generic base which service interface to build the client for.
     */
    override val classT: Class<IGooglePayApiClient>
        get() = IGooglePayApiClient::class.java
}
