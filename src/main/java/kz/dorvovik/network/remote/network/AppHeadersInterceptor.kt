/*
 * Adds a fixed set of headers to each request it handles before passing the request down the
 * chain, including the app version read lazily from the TokenAuthenticator.
 */
package kz.dorvovik.network.remote.network

import okhttp3.Interceptor
import okhttp3.Response

class AppHeadersInterceptor(private val authenticator: TokenAuthenticator) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        builder
            .addHeader("accept", "*/*")
            .addHeader("User-Agent", "android")
            .addHeader("Accept-Language", "ru")
            .addHeader("app-version", authenticator.version)
            .addHeader("app-key", "simply")
        return chain.proceed(builder.build())
    }
}
