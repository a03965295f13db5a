/*
 * Retrofit interface that fetches the raw translation body for one locale code.
 */
package kz.dorvovik.feature_locale.data.network

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path

interface ILocaleApiClient {

    @GET("mobile/i18n/{locale}")
    suspend fun locale(@Path("locale") locale: String): ResponseBody

}
