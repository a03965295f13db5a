/*
 * Binds the generic OpenApiClient to the IIdentificationApiClient interface and passes it the auth
 * token interceptor, the token authenticator and the Android context through members that the base
 * class lets subclasses override.
 */
package kz.dorvovik.identification.data.impl.network

import android.content.Context

import kz.dorvovik.identification.data.api.network.api.IIdentificationApiClient
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator

class IdentificationApiClient(
    override val authTokenInterceptor: AuthTokenInterceptor,
    override val tokenAuthenticator: TokenAuthenticator,
    override val context: Context
) : OpenApiClient<IIdentificationApiClient>() {

    /**
     * Supplies the Class object for the type argument, which the generic base class cannot recover
     * by itself because of type erasure.
     */
    override val classT: Class<IIdentificationApiClient> = IIdentificationApiClient::class.java
}
