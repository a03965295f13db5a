/*
 * Binds the locale API interface to the shared OpenApiClient base. It supplies the auth
 * interceptor, token authenticator and context the base declares, and classT names the
 * ILocaleApiClient interface.
 */
package kz.dorvovik.feature_locale.data.network

import android.content.Context
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator

class LocaleApiClient constructor(
    override val authTokenInterceptor: AuthTokenInterceptor,
    override val tokenAuthenticator: TokenAuthenticator,
    override val context: Context
) :
    OpenApiClient<ILocaleApiClient>() {

    override val classT: Class<ILocaleApiClient> = ILocaleApiClient::class.java
}
