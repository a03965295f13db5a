/*
 * Binds OpenApiClient to ISettingsApiClient by supplying its Class object along with the auth
 * token interceptor, token authenticator and Context it overrides. Callers then reach the
 * endpoints through its apiClient property.
 */
package kz.dorvovik.settings.impl.network

import android.content.Context
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator
import kz.dorvovik.settings.api.network.api.ISettingsApiClient

class SettingsApiClient(
    override val authTokenInterceptor: AuthTokenInterceptor,
    override val tokenAuthenticator: TokenAuthenticator,
    override val context: Context,
) : OpenApiClient<ISettingsApiClient>() {

    override val classT: Class<ISettingsApiClient> = ISettingsApiClient::class.java
}
