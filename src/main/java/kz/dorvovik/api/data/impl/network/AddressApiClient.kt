/*
 * Ties the generic OpenApiClient base to IAddressApiClient by supplying the token interceptor,
 * token authenticator and Android context that the base declares for overriding.
 */
package kz.dorvovik.api.data.impl.network

import android.content.Context
import kz.dorvovik.address.data.api.network.api.IAddressApiClient
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator

class AddressApiClient(
    override val authTokenInterceptor: AuthTokenInterceptor,
    override val tokenAuthenticator: TokenAuthenticator,
    override val context: Context
): OpenApiClient<IAddressApiClient>() {
    /**
     * Type arguments are erased at runtime, so this Class value carries the interface type to the
     * base.
     */
    override val classT: Class<IAddressApiClient> = IAddressApiClient::class.java
}
