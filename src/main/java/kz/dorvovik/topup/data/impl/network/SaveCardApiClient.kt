/*
 * Configures the shared OpenApiClient base for the saved-card API interface and supplies the auth
 * interceptor, token authenticator and Context it takes. Unlike TopupApiClient, it replaces the
 * converter's Gson with a lenient one.
 */
package kz.dorvovik.topup.data.impl.network

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator
import kz.dorvovik.topup.data.api.network.api.ISaveCardApiClient

class SaveCardApiClient(
    override val authTokenInterceptor: AuthTokenInterceptor,
    override val tokenAuthenticator: TokenAuthenticator,
    override val context: Context
) : OpenApiClient<ISaveCardApiClient>() {

    /**
     * This is a getter, so it reads apiInterface on each access instead of holding its own value.
     */
    override val classT: Class<ISaveCardApiClient>
        get() = apiInterface

    /**
     * Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names or
     * single-quoted strings.
     */
    override fun getGsonForConverter(): Gson {
            val builder = GsonBuilder()
            builder.setLenient()
            return builder.create()
        }

    private val apiInterface = ISaveCardApiClient::class.java
}
