/*
 * Configures OpenApiClient for ILimitApiClient, supplying the interceptor, authenticator and
 * context its base class requires.
 */
package kz.dorvovik.limits.impl.network

import android.content.Context
import kz.dorvovik.limits.api.network.api.ILimitApiClient
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator

class LimitApiClient(
    override val authTokenInterceptor: AuthTokenInterceptor,
    override val tokenAuthenticator: TokenAuthenticator,
    override val context: Context,
) : OpenApiClient<ILimitApiClient>() {

    /**
     * Class token telling the base class which interface to build; LimitRestDataStore calls that
     * client through apiClient.apiClient.
     */
    override val classT: Class<ILimitApiClient> = ILimitApiClient::class.java
}
