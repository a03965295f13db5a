/*
 * OkHttp interceptor that adds fixed client headers, the stored language and the app version to
 * each request. It records the request time in preferences and adds a bearer token when one is
 * stored. The token, the last-activity time and the language are read through SharedPreferenceDao
 * delegates.
 */
package kz.dorvovik.network.remote.network

import android.content.Context
import android.content.pm.PackageInfo
import java.math.BigDecimal
import java.util.Calendar
import java.util.Locale
import kz.dorvovik.common.impl.sharing.LanguageCheck
import kz.dorvovik.database.local.preference.SharedPreferenceDao
import kz.dorvovik.database.local.preference.bigDecimal
import kz.dorvovik.database.local.preference.string
import kz.dorvovik.database.local.preference.stringDefault
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Автоматически добавляющий все необходимые хэдеры
 */
class AuthTokenInterceptor(dao: SharedPreferenceDao, context: Context) : Interceptor {

	private val accessToken by dao.stringDefault { "user_token" }

	@Suppress("unused")
	var userLastActivity by dao.bigDecimal { "user_session_last_activity" }

	/**
	 * The default is the enabled language that LanguageCheck picks for the device locale's
	 * language code.
	 */
	val language by dao.string({ "language" }, LanguageCheck.getEnabledLanguage(Locale.getDefault().language))

	private val info : PackageInfo by lazy {
		context.packageManager.getPackageInfo(
			context.packageName,
			0
		)
	}
	/**
	 * Resolved once from the package info on first use, then reused for every request.
	 */
	private val version by lazy {
		info.versionName
	}

	override fun intercept(chain: Interceptor.Chain): Response {
		val original = chain.request()
		val builder = original.newBuilder().apply {
			header(
				"accept",
				"*/*"
			)
			header(
				"User-Agent",
				"android"
			)
			header(
				"Accept-Language",
				language
			)
			header(
				"app-version",
				version
			)
			header(
				"app-key",
				"YOUR_APP_KEY"
			)
		}

		// Stored as epoch milliseconds, for example 1700000000000, on every request, including
		// requests sent without a token.
		userLastActivity = BigDecimal(Calendar.getInstance().timeInMillis)

		// With an empty token the request goes out with no Authorization header.
		if (accessToken.isNotEmpty()) {
			builder.header(
				"Authorization",
				"Bearer $accessToken"
			)
		}

		return chain.proceed(builder.build())
	}

}
