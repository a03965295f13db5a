/*
 * Binds the IAuthV2ApiClient interface to the shared OpenApiClient base. It supplies the token
 * interceptor, token authenticator and context that the base declares abstract, and it exposes the
 * interface class through classT.
 */
package kz.dorvovik.auth.data.impl.network

import android.content.Context
import kz.dorvovik.auth.data.api.network.api.IAuthV2ApiClient
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator

class AuthApiClientV2(
    override val authTokenInterceptor: AuthTokenInterceptor,
    override val tokenAuthenticator: TokenAuthenticator,
    override val context: Context
) : OpenApiClient<IAuthV2ApiClient>() {
    override val classT: Class<IAuthV2ApiClient>
        get() = apiInterface

    private val apiInterface: Class<IAuthV2ApiClient> = IAuthV2ApiClient::class.java
}
