/*
 * Binds the attach-balance Retrofit interface to the shared OpenApiClient base class, which
 * receives the interceptor, authenticator and context through overridden properties.
 */
package kz.dorvovik.attachbalance.impl.network

import android.content.Context
import kz.dorvovik.atachbalance.api.network.IAttachBalanceApiClient
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator

class AttachBalanceApiClient(
    override val authTokenInterceptor: AuthTokenInterceptor,
    override val tokenAuthenticator: TokenAuthenticator,
    override val context: Context
) : OpenApiClient<IAttachBalanceApiClient>() {

    private val apiInterface: Class<IAttachBalanceApiClient> = IAttachBalanceApiClient::class.java

    /**
     * Overrides the base class's service-type hook; the getter returns the Class object stored
     * once in apiInterface.
     */
    override val classT: Class<IAttachBalanceApiClient>
        get() = apiInterface

}
