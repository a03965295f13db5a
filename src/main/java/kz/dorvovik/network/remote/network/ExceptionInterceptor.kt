/*
 * Turns every non-2xx response into an HttpException that keeps the response. It turns an
 * unresolvable host into a NoConnectionException with a localized text, and other IO errors pass
 * through unchanged.
 */
package kz.dorvovik.network.remote.network

import android.content.Context
import java.net.UnknownHostException
import kz.dorvovik.code_word.data.impl.R
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Превращает неуспешные ответы и отсутствие сети в исключения
 */
class ExceptionInterceptor(val context: Context) : Interceptor {

	override fun intercept(chain: Interceptor.Chain): Response {
		val original = chain.request()
		val builder = original.newBuilder()
		val request = builder.build()

		try {
			val response = chain.proceed(request)
			if (response.isSuccessful) {
				return response
			} else {
				throw HttpException(
					response.message,
					response
				)
			}
		} catch (e: UnknownHostException) {
			// Only host-resolution failures are mapped to the connectivity message here.
			throw NoConnectionException(context.getString(R.string.access_to_internet_denied))
		}
	}

}
