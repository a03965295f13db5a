/*
 * Hands the shared OpenApiClient base a token interceptor, a token authenticator, an Android
 * context and the IBonusApiClient class object, all through overridden properties, so the base can
 * produce the bonus API client.
 */
package kz.dorvovik.bonus.data.impl.network

import android.content.Context

import kz.dorvovik.bonus.data.api.network.api.IBonusApiClient
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator

class BonusApiClient(
    override val authTokenInterceptor: AuthTokenInterceptor,
    override val tokenAuthenticator: TokenAuthenticator,
    override val context: Context
) : OpenApiClient<IBonusApiClient>() {
    override val classT: Class<IBonusApiClient> = IBonusApiClient::class.java

}
