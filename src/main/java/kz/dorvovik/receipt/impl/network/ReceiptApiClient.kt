/*
 * Supplies the Retrofit interface class and a Gson converter to the shared OpenApiClient base,
 * along with the auth token interceptor, token authenticator and context taken from the
 * constructor.
 */
package kz.dorvovik.receipt.impl.network

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator
import kz.dorvovik.receipt.data.api.network.api.IReceiptApiClient

class ReceiptApiClient(
	override val authTokenInterceptor: AuthTokenInterceptor,
	override val tokenAuthenticator: TokenAuthenticator,
	override val context: Context
) : OpenApiClient<IReceiptApiClient>() {

	/**
	 * Lenient Gson accepts JSON that strict parsing would reject.
	 */
	override fun getGsonForConverter(): Gson = GsonBuilder().setLenient().create()
	override val classT: Class<IReceiptApiClient> = IReceiptApiClient::class.java
}
