/*
 * Ties the generic OpenApiClient base to IWorkplaceApiClient by supplying the token interceptor,
 * token authenticator and Android context that the base declares for overriding.
 */
package kz.dorvovik.api.data.impl.network

import android.content.Context
import kz.dorvovik.address.data.api.network.api.IWorkplaceApiClient
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator

class WorkplaceApiClient(
    override val authTokenInterceptor: AuthTokenInterceptor,
    override val tokenAuthenticator: TokenAuthenticator,
    override val context: Context
): OpenApiClient<IWorkplaceApiClient>() {
    /**
     * Generics are erased at runtime, so the base gets the workplace interface type through this
     * Class value.
     */
    override val classT: Class<IWorkplaceApiClient> = IWorkplaceApiClient::class.java
}
