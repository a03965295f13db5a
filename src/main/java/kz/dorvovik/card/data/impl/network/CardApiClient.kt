/*
 * Wraps OpenApiClient for the card API, passing in the interceptor, authenticator and context it
 * declares and naming ICardApiClient as the interface through classT.
 */
package kz.dorvovik.card.data.impl.network

import android.content.Context
import kz.dorvovik.card.data.api.network.api.ICardApiClient
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator

class CardApiClient(
    override val authTokenInterceptor: AuthTokenInterceptor,
    override val tokenAuthenticator: TokenAuthenticator,
    override val context: Context
) : OpenApiClient<ICardApiClient>() {

    /**
     * classT reads this stored class object instead of evaluating ICardApiClient::class.java on
     * each access.
     */
    private val apiInterfaceClass: Class<ICardApiClient> = ICardApiClient::class.java
    override val classT: Class<ICardApiClient>
        get() = apiInterfaceClass
}
