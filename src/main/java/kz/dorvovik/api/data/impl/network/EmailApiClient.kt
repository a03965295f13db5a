/*
 * Ties the generic OpenApiClient base to IEmailApiClient by supplying the token interceptor, token
 * authenticator and Android context that the base declares for overriding.
 */
package kz.dorvovik.api.data.impl.network

import android.content.Context
import kz.dorvovik.address.data.api.network.api.IEmailApiClient
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator

class EmailApiClient(
    override val authTokenInterceptor: AuthTokenInterceptor,
    override val tokenAuthenticator: TokenAuthenticator,
    override val context: Context
): OpenApiClient<IEmailApiClient>() {
    /**
     * Generics are erased at runtime, so the base gets the email interface type through this Class
     * value.
     */
    override val classT: Class<IEmailApiClient> = IEmailApiClient::class.java
}
