/*
 * Binds VisaAliasTransferApi to the shared OpenApiClient base by giving it the interface class
 * along with the interceptor, authenticator and context it needs.
 */
package kz.dorvovik.visaAliasImpl.network.remote.transfer

import android.content.Context
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator

internal class VisaAliasTransferApiClient(
    override val authTokenInterceptor: AuthTokenInterceptor,
    override val tokenAuthenticator: TokenAuthenticator,
    override val context: Context
) : OpenApiClient<VisaAliasTransferApi>() {

    override val classT: Class<VisaAliasTransferApi> = VisaAliasTransferApi::class.java
}
