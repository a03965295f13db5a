/*
 * Binds the transfers network interface ITransferApiClient to the shared OpenApiClient base. It
 * hands the base the auth token interceptor, token authenticator and Android context through the
 * properties the base declares as overridable.
 */
package kz.dorvovik.transfers.data.impl.network

import android.content.Context

import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator
import kz.dorvovik.transfers.data.api.network.api.ITransferApiClient

class TransferApiClient(
	override val authTokenInterceptor: AuthTokenInterceptor,
	override val tokenAuthenticator: TokenAuthenticator,
	override val context: Context
) : OpenApiClient<ITransferApiClient>() {
	/**
	 * classT tells the base class which interface type this client serves.
	 */
	override val classT: Class<ITransferApiClient> = ITransferApiClient::class.java
}
