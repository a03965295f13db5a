package kz.dorvovik.history.data.impl.network

import android.content.Context
import kz.dorvovik.history.data.api.network.api.IHistoryApiClient
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator

/**
 * Hands OpenApiClient its injected dependencies and the service interface; callers reach the
 * service through its apiClient property.
 */
class HistoryApiClient constructor(
    private val authTokenInterceptor: AuthTokenInterceptor,
    private val tokenAuthenticator: TokenAuthenticator,
    private val context: Context
) : OpenApiClient<IHistoryApiClient>() {

    /**
     * This must stay the class of the type argument IHistoryApiClient.
     */
    override fun getClassT(): Class<IHistoryApiClient> {
        return IHistoryApiClient::class.java
    }

    override fun getAuthTokenInterceptor(): AuthTokenInterceptor {
        return authTokenInterceptor
    }

    override fun getTokenAuthenticator(): TokenAuthenticator {
        return tokenAuthenticator
    }

    override fun getContext(): Context {
        return context
    }
}
