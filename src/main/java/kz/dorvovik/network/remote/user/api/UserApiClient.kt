/*
 * Binds IUserApiClient to the OpenApiClient base class, supplying the interceptor, authenticator
 * and context it requires.
 */
package kz.dorvovik.network.remote.user.api

import android.content.Context
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator

class UserApiClient(
    override val authTokenInterceptor: AuthTokenInterceptor,
    override val tokenAuthenticator: TokenAuthenticator,
    override val context: Context
) : OpenApiClient<IUserApiClient>() {

    /**
     * UserRestDataStore calls this interface through the inherited apiClient property.
     */
    override val classT = IUserApiClient::class.java
}
