/*
 * Binds the accounts Retrofit interface to OpenApiClient and supplies the interceptor,
 * authenticator and context that the base class declares.
 */
package kz.dorvovik.contacts.impl.network

import android.content.Context
import kz.dorvovik.contacts.api.network.api.IAccountsApiClient
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator

class AccountsApiClient(
    override val authTokenInterceptor: AuthTokenInterceptor,
    override val tokenAuthenticator: TokenAuthenticator,
    override val context: Context
) : OpenApiClient<IAccountsApiClient>() {

    /**
     * Supplies the interface class at runtime, because the generic type argument is erased.
     */
    override val classT: Class<IAccountsApiClient>
        get() = IAccountsApiClient::class.java
}
