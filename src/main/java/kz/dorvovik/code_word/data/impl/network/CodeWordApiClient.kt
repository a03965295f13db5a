/*
 * Binds ICodeWordApiClient to the OpenApiClient base and gives it the auth token interceptor,
 * token authenticator and context it requires.
 */
package kz.dorvovik.code_word.data.impl.network

import android.content.Context
import kz.dorvovik.code_word.data.api.network.api.ICodeWordApiClient
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator

class CodeWordApiClient(
    override val authTokenInterceptor: AuthTokenInterceptor,
    override val tokenAuthenticator: TokenAuthenticator,
    override val context: Context
) : OpenApiClient<ICodeWordApiClient>() {
    /**
     * classT names the interface served by the inherited apiClient property, which
     * CodeWordRestDataStore calls.
     */
    override val classT: Class<ICodeWordApiClient> = ICodeWordApiClient::class.java
}
