/*
 * Binds the history Retrofit interface to the shared OpenApiClient base, passing it the auth
 * interceptor, token authenticator and context through overridden properties; classT names the
 * interface the base class works with.
 */
package kz.dorvovik.history.data.impl.network

import android.content.Context
import kz.dorvovik.history.data.api.network.api.IHistoryApiClient
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator

class HistoryApiClient constructor(
    override val authTokenInterceptor: AuthTokenInterceptor,
    override val tokenAuthenticator: TokenAuthenticator,
    override val context: Context
) : OpenApiClient<IHistoryApiClient>() {

    override val classT: Class<IHistoryApiClient> = IHistoryApiClient::class.java
}
