/*
 * Binds FeatureToggleApi to the shared OpenApiClient base class. The base class requires an auth
 * token interceptor, a token authenticator and a context, and classT gives it the interface class.
 */
package kz.dorvovik.featuretoggleimpl.remote

import android.content.Context

import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator

class FeatureToggleApiClient(
    override val authTokenInterceptor: AuthTokenInterceptor,
    override val tokenAuthenticator: TokenAuthenticator,
    override val context: Context,
) : OpenApiClient<FeatureToggleApi>() {
    override val classT: Class<FeatureToggleApi>
        get() = FeatureToggleApi::class.java
}
