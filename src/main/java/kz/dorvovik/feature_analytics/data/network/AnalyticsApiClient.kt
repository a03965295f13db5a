package kz.dorvovik.feature_analytics.data.network

import android.content.Context
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator

/**
 * Passes OpenApiClient the Retrofit interface class and the auth interceptor, authenticator and
 * context it receives.
 */
class AnalyticsApiClient(
    private val authTokenInterceptor: AuthTokenInterceptor,
    private val tokenAuthenticator: TokenAuthenticator,
    private val context: Context,
) : OpenApiClient<IAnalyticsApiClient>() {

    /**
     * Must stay the same type as the IAnalyticsApiClient type argument.
     */
    override fun getClassT(): Class<*> = IAnalyticsApiClient::class.java
    override fun getAuthTokenInterceptor(): AuthTokenInterceptor = authTokenInterceptor
    override fun getTokenAuthenticator(): TokenAuthenticator = tokenAuthenticator
    override fun getContext(): Context = context

}
