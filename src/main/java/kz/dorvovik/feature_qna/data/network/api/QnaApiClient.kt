/*
 * Overrides OpenApiClient's auth interceptor, token authenticator and context with the constructor
 * values, and sets classT to IQnaApiClient's class.
 */
package kz.dorvovik.feature_qna.data.network.api

import android.content.Context
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator

class QnaApiClient(
    override val authTokenInterceptor: AuthTokenInterceptor,
    override val tokenAuthenticator: TokenAuthenticator,
    override val context: Context
) : OpenApiClient<IQnaApiClient>() {

    override val classT: Class<IQnaApiClient> = IQnaApiClient::class.java
}
