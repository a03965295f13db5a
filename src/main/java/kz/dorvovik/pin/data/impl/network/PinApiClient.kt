/*
 * Wires the PIN endpoints into the shared OpenApiClient base. It supplies the auth token
 * interceptor, token authenticator and context the base declares as abstract. Through classT it
 * names IPinApiClient as the Retrofit interface the base builds.
 */
package kz.dorvovik.pin.data.impl.network

import android.content.Context

import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator
import kz.dorvovik.pin.data.api.network.api.IPinApiClient

class PinApiClient(
    override val authTokenInterceptor: AuthTokenInterceptor,
    override val tokenAuthenticator: TokenAuthenticator,
    override val context: Context
): OpenApiClient<IPinApiClient>() {

    override val classT: Class<IPinApiClient> = IPinApiClient::class.java

}
