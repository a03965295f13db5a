/*
 * Base for Retrofit API clients. getApiClient builds a new OkHttpClient with timeouts, custom SSL,
 * the error, auth and logging interceptors and the token authenticator. It then builds Retrofit on
 * SERVER_URL to create the classT service. Subclasses supply the context, the auth interceptor and
 * the authenticator, and may replace the Gson.
 */
package kz.dorvovik.network.remote.network

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import javax.net.ssl.X509TrustManager
import kz.dorvovik.common.api.network.BaseApiClient
import kz.dorvovik.network.utils.SslUtils
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import timber.log.Timber

/**
 * Старер API облака
 */
abstract class OpenApiClient<T: Any>: BaseApiClient<T> {
	
	companion object {
		
		const val SERVER_URL = "https://cards-api.example/"
		
		const val CONNECTION_TIMEOUT = 60L
		const val READ_TIMEOUT = 60L
		/**
		 * The call timeout bounds the whole call, retries included, so at 30 s it ends a call
		 * before any single 60 s limit is reached.
		 */
		const val CALL_TIMEOUT = 30L
		const val WRITE_TIMEOUT = 60L
		
	}
	
	/**
	 * The same service as getApiClient(), read as a property.
	 */
	@get:JvmName("apiClient")
	val apiClient: T get() = getApiClient()

	/**
	 * Each call builds new client objects, so reading apiClient twice yields two separate
	 * services.
	 */
	override fun getApiClient(): T {
		val logging = HttpLoggingInterceptor {
			Timber.tag("OkHttp").d(it)
		}
		logging.level = HttpLoggingInterceptor.Level.BODY
		// The bearer token must not be written to the log
		logging.redactHeader("Authorization")
		
		val exceptionInterceptor = ExceptionInterceptor(context)
		
		val collector = ChuckerCollector(context, true, RetentionManager.Period.ONE_HOUR)
		val chuckerInterceptor = ChuckerInterceptor.Builder(context).collector(collector).build()
		
		val sslContext = SslUtils.createSslContext(context)
		val trustManagerFactory = SslUtils.createTrustManagerFactory(context)
		// OkHttp needs a trust manager alongside the socket factory, and the first one from the
		// factory is used.
		val trustManager =
			trustManagerFactory.trustManagers[0] as X509TrustManager
		val socketFactory = sslContext.socketFactory

		// Interceptors run in the order they are added. ExceptionInterceptor is outermost and sees
		// the final response, while logging runs after auth and shows its headers. The
		// authenticator handles 401 responses below these interceptors, so a 401 HttpException
		// arises only when it returns no new request.
		val clientBuilder: OkHttpClient.Builder = OkHttpClient()
			.newBuilder()
			.callTimeout(
				CALL_TIMEOUT,
				TimeUnit.SECONDS
			)
			.connectTimeout(
				CONNECTION_TIMEOUT,
				TimeUnit.SECONDS
			)
			.readTimeout(
				READ_TIMEOUT,
				TimeUnit.SECONDS
			)
			.writeTimeout(
				WRITE_TIMEOUT,
				TimeUnit.SECONDS
			)
			.sslSocketFactory(
				socketFactory,
				trustManager
			)
			.addInterceptor(exceptionInterceptor)
			.addInterceptor(authTokenInterceptor)
			.addInterceptor(logging)
			.authenticator(tokenAuthenticator)
			.retryOnConnectionFailure(true)

		
		val client = clientBuilder.build()
		
		// Scalars is registered first so String and primitive bodies skip Gson, and every other
		// type goes through getGsonForConverter.
		val retrofit = Retrofit.Builder()
			.baseUrl(SERVER_URL)
			.client(client)
			.addConverterFactory(ScalarsConverterFactory.create())
			.addConverterFactory(GsonConverterFactory.create(getGsonForConverter()))
			.build()
		
		val clazz = classT
		return retrofit.create(clazz)
	}
	/**
	 * Контекст для интерцепторов и настройки SSL
	 */
	abstract val context: Context
	/**
	 * Интерцептор авторизации, добавляющий токен.
	 */
	abstract val authTokenInterceptor: AuthTokenInterceptor
	/**
	 * Аутентификатор для ответов, требующих авторизации
	 */
	abstract val tokenAuthenticator: TokenAuthenticator

	/**
	 * The default Gson has no custom settings.
	 */
	open fun getGsonForConverter(): Gson {
		return GsonBuilder().create()
	}
}
