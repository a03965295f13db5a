/*
 * Binds IPaymentApiClient to the shared OpenApiClient base by supplying its auth interceptor,
 * token authenticator and Android context.
 */
package kz.dorvovik.payments.data.impl.network

import android.content.Context

import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator
import kz.dorvovik.payments.data.api.network.api.IPaymentApiClient

class PaymentApiClient(
    override val authTokenInterceptor: AuthTokenInterceptor,
    override val tokenAuthenticator: TokenAuthenticator,
    override val context: Context
) : OpenApiClient<IPaymentApiClient>() {
    /**
     * A Class value is passed because the base's type argument is erased at run time.
     */
    override val classT: Class<IPaymentApiClient> = IPaymentApiClient::class.java
}
