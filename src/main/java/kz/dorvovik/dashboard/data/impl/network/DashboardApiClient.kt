/*
 * Supplies the OpenApiClient base with what it needs to build a client for IDashboardApiClient:
 * the auth interceptor, token authenticator, Android context and the interface class. It also
 * supplies the Gson that the converter uses, so responses are parsed with that instance.
 */
package kz.dorvovik.dashboard.data.impl.network

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import kz.dorvovik.dashboard.data.api.network.api.IDashboardApiClient
import kz.dorvovik.dashboard.data.api.network.dto.DashboardItemResponse
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator

class DashboardApiClient(
    override val authTokenInterceptor: AuthTokenInterceptor,
    override val tokenAuthenticator: TokenAuthenticator,
    override val context: Context,
) : OpenApiClient<IDashboardApiClient>() {
    override val classT: Class<IDashboardApiClient> = IDashboardApiClient::class.java

    /**
     * Only DashboardItemResponse gets its own deserializer here, and every other type keeps Gson's
     * default mapping.
     */
    override fun getGsonForConverter(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(
                DashboardItemResponse::class.java, DashboardItemResponse.DashboardItemDeserializer()
            )
            .create()
    }
}
