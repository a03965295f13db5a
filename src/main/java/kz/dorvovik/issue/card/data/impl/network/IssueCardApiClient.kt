/*
 * Binds the issue-card Retrofit interface to the OpenApiClient base, giving it the auth
 * interceptor, token authenticator and Context as overridden properties.
 */
package kz.dorvovik.issue.card.data.impl.network

import android.content.Context

import kz.dorvovik.issue.card.data.api.network.api.IIssueCardApiClient
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator

internal class IssueCardApiClient(
    override val authTokenInterceptor: AuthTokenInterceptor,
    override val tokenAuthenticator: TokenAuthenticator,
    override val context: Context
) : OpenApiClient<IIssueCardApiClient>() {
    /**
     * Tells the base which interface to serve; IssueCardRestDataStore calls endpoints through the
     * inherited apiClient property.
     */
    override val classT: Class<IIssueCardApiClient> = IIssueCardApiClient::class.java
}
