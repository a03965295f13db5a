/*
 * Binds the shared OpenApiClient base to the top-up API interface with the given interceptor,
 * authenticator and Context, and keeps the base class's default Gson converter.
 */
package kz.dorvovik.topup.data.impl.network

import android.content.Context

import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator
import kz.dorvovik.topup.data.api.network.api.ITopupApiClient

class TopupApiClient(
    override val authTokenInterceptor: AuthTokenInterceptor,
    override val tokenAuthenticator: TokenAuthenticator,
    override val context: Context
) : OpenApiClient<ITopupApiClient>() {

    /**
     * This is a getter, so the Class object is read from apiInterface at each access.
     */
    override val classT: Class<ITopupApiClient>
        get() = apiInterface

    private val apiInterface = ITopupApiClient::class.java
}
