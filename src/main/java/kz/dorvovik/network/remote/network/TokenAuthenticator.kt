/*
 * Answers OkHttp authentication challenges by refreshing the access token and retrying the failed
 * request with a new Bearer header. authenticate first gives up on long retry chains, then takes a
 * class-wide lock so that only one thread refreshes at a time; a thread that finds the stored
 * token already changed reuses that token. refreshToken builds its own Retrofit client and sends
 * the stored refresh token along with device details. It then stores the new token pair, or wipes
 * the tokens and user data when the reply has no usable token or the call throws. The static
 * listener is notified after each refresh attempt.
 */
package kz.dorvovik.network.remote.network

import android.content.Context
import android.os.Build
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import kz.dorvovik.auth.data.api.network.api.IAuthV2ApiClient
import kz.dorvovik.auth.data.api.network.dto.request.v2.AuthDeviceDTO
import kz.dorvovik.auth.data.api.network.dto.request.v2.RefreshRequest
import kz.dorvovik.auth.data.api.network.dto.response.v2.AuthMfaResponse
import kz.dorvovik.database.local.database.DashboardDatabaseImpl
import kz.dorvovik.database.local.preference.SharedPreferenceDao
import kz.dorvovik.network.user.UserRepositoryImpl
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import timber.log.Timber

class TokenAuthenticator(dao: SharedPreferenceDao, val context: Context, private val database: DashboardDatabaseImpl) : Authenticator {

    private val userRepository = UserRepositoryImpl(dao, context, null)
    /**
     * Lazy, so the package manager is queried once, on the first read of version;
     * AppHeadersInterceptor reads version for each request it handles.
     */
    private val packageInfo by lazy { context.packageManager.getPackageInfo(context.packageName, 0) }
    val version by lazy { packageInfo.versionName }

    override fun authenticate(route: Route?, response: Response): Request? {
        // The first 401 has count 0 and the second has count 1, so both are retried; a third 401
        // in the chain has count 2 and returns null, which ends the retry loop.
        if (responseCount(response) > 1) {
            return null
        }
        val token = userRepository.getAccessToken()

        // Only requests that already carried a Bearer header are retried, and only while an access
        // token is stored; any other case returns null, so OkHttp hands back the 401.
        response.request.header("Authorization")?.let {
            if (it.contains("Bearer") && token.isNotEmpty()) {
                // The lock is on the class object, which all instances share, so concurrent 401s
                // wait here and refresh one at a time.
                synchronized(TokenAuthenticator::class.java) {
                    val newToken = userRepository.getAccessToken()
                    // If another thread refreshed while this one waited for the lock, the stored
                    // token differs, and the request is retried with that token without another
                    // refresh.
                    if (token == newToken) {
                        // runBlocking holds the OkHttp thread until the refresh job has joined;
                        // the token is then read again, so it holds whatever refreshToken stored
                        // or left after clearing.
                        return runBlocking {
                            val tokenJob = launch(Dispatchers.Default) {
                                refreshToken()
                            }
                            tokenJob.join()
                            val refreshedToken = userRepository.getAccessToken()
                            // Called after every refresh attempt from this branch, whether the
                            // refresh succeeded or not.
                            listener?.onEvent()
                            buildRequest(response.request, refreshedToken)
                        }
                    }
                    return buildRequest(response.request, newToken)
                }
            } else {
                return null
            }
        } ?: return null
    }

    // Counts the responses that came before this one.
    private fun responseCount(response: Response): Int {
        // Starts from priorResponse, so the given response itself is not counted.
        var mResponse = response.priorResponse
        var result = 0
        while (mResponse != null) {
            result++
            mResponse = mResponse.priorResponse
        }
        return result
    }

    /**
     * Re-adds the same headers that AppHeadersInterceptor adds, and sets Authorization only to the
     * given token.
     */
    private fun buildRequest(request: Request, token: String): Request {
        val ongoing = request.newBuilder()
            .removeHeader("Authorization")
            .addHeader("accept", "*/*")
            .addHeader("User-Agent", "android")
            .addHeader("Accept-Language", "ru")
            .addHeader("app-version", version)
            .addHeader("app-key", "simply")

        ongoing.header("Authorization", "Bearer $token")

        return ongoing.build()
    }

    private suspend fun refreshToken() {
        try {
            // The flow emits one response and collect handles it on the IO dispatcher.
            withContext(Dispatchers.IO) {
                flow<AuthMfaResponse> {
                    val logger = HttpLoggingInterceptor { message ->
                        Unit
                    }.apply {
                        level = HttpLoggingInterceptor.Level.BODY // Set the appropriate log level
                    }

                    val errorInterceptor = ExceptionInterceptor(context)

                    // No authenticator is set on this separate client, so a 401 from the refresh
                    // call itself cannot re-enter authenticate.
                    val httpClient = OkHttpClient()
                        .newBuilder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .addInterceptor(errorInterceptor)
                        .addInterceptor(AppHeadersInterceptor(this@TokenAuthenticator))
                        .addInterceptor(logger)
                        .build()
                    val retrofit = Retrofit.Builder()
                        .baseUrl(OpenApiClient.SERVER_URL)
                        .client(httpClient)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(Gson()))
                        .build()

                    val clientApi = retrofit.create(IAuthV2ApiClient::class.java)
                    val deviceInfo = AuthDeviceDTO(
                        emptyMap(),
                        deviceId = userRepository.getDeviceId(),
                        model = Build.MODEL,
                        platformVersion = Build.VERSION.SDK_INT.toString()
                    )

                    val mRequest = RefreshRequest(
                        device = deviceInfo,
                        refreshToken = userRepository.getRefreshToken()
                    )
                    // An exception thrown here skips collect and reaches the catch below.
                    val response = clientApi.refreshMfa(mRequest)

                    emit(response)
                }.collect { response ->
                    val newToken = response.token
                    // A reply with no token, or with an empty refresh token, is treated as a
                    // logout: both tokens and the user data are cleared.
                    if (newToken != null && newToken.refreshToken.isNotEmpty()) {
                        userRepository.setAccessToken(newToken.accessToken)
                        userRepository.setRefreshToken(newToken.refreshToken)
                    } else {
                        userRepository.clearTokens()
                        userRepository.clearUserData()
                    }
                }
            }
        } catch (e: Exception) {
            // A thrown exception also clears every database table, on top of the tokens and user
            // data that the null-token branch clears.
            Timber.e(e)
            database.clearAllTables()
            userRepository.clearTokens()
            userRepository.clearUserData()
        }
    }

    companion object {
        /**
         * One static slot shared by all instances; assigning a new listener replaces the previous
         * one.
         */
        var listener: EventListener? = null
    }

    interface EventListener {
        fun onEvent()
    }
}
