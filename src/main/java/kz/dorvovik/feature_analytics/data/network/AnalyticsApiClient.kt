/*
 * Configures the OpenApiClient base for the analytics interface by handing it the auth
 * interceptor, token authenticator, Android context and the IAnalyticsApiClient class object.
 */
package kz.dorvovik.feature_analytics.data.network

import android.content.Context
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator

class AnalyticsApiClient(
    override val authTokenInterceptor: AuthTokenInterceptor,
    override val tokenAuthenticator: TokenAuthenticator,
    override val context: Context,
) : OpenApiClient<IAnalyticsApiClient>() {

    override val classT: Class<IAnalyticsApiClient> = IAnalyticsApiClient::class.java

}
