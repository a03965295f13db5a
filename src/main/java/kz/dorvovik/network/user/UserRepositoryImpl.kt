/*
 * Persists a user's session, tokens and app settings through SharedPreferenceDao-backed delegated
 * properties and exposes them as UserRepository getters and setters. Each stored property reads
 * and writes the preference key named in its lambda, so values survive app restarts instead of
 * living only in memory. A device identifier is computed once at construction by hashing
 * ANDROID_ID and is reused when the push token is registered. Changing the push token triggers
 * login, which sends the hash and token through the optional UserRestDataStore on GlobalScope
 * without waiting for the result.
 */
package kz.dorvovik.network.user

import android.content.Context
import android.content.Intent
import android.provider.Settings
import java.math.BigDecimal
import java.security.MessageDigest
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kz.dorvovik.database.local.preference.SharedPreferenceDao
import kz.dorvovik.database.local.preference.bigDecimal
import kz.dorvovik.database.local.preference.boolean
import kz.dorvovik.database.local.preference.string
import kz.dorvovik.database.local.preference.stringDefault
import kz.dorvovik.network.remote.user.store.UserRestDataStore
import timber.log.Timber

@DelicateCoroutinesApi
class UserRepositoryImpl(
    dao: SharedPreferenceDao,
    private val context: Context,
    private val restDataStore: UserRestDataStore?
) : UserRepository {

    private val linkSplash by lazy {
        "kz.dorvovik.onboarding.presentation.SplashActivity"
    }

    private var storedPhoneNumber by dao.stringDefault({ "phone_number" })
    private var storedAccessToken by dao.stringDefault({ "user_token" })
    private var storedRefreshToken by dao.stringDefault({ "refresh_token" })
    private var isBiometricsOn by dao.boolean({"is_biometrics_on"}, false)
    private var isPushNotificationOn by dao.boolean({"is_push_notification_on"}, true)
    private var userSessionLastActivity by dao.bigDecimal { "user_session_last_activity" }
    private var isLoggedOut by dao.boolean({ "is_logout" }, false)
    override var shouldShowFirstCard by dao.boolean({"is_card_created_request"}, false)
    private var storedOnboardingShown by dao.boolean({ "is_onboarding_shown" }, false)
    /**
     * Package info is read at construction so that the current versionName can serve as the
     * default value of storedAppVersion.
     */
    private val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    private val versionName = packageInfo.versionName!!
    private var storedAppVersion by dao.string({ "app_version" }, versionName)
    private var storedYandexDeviceId by dao.stringDefault({ "yandex_device_id" })
    private var _pushToken by dao.stringDefault({ "device_id" })

    // SHA-512 hex digest of the device's ANDROID_ID wrapped in a fixed prefix and suffix
    private val deviceIdHash: String = run {
        val raw = "SIMPLY_THE_BEST ${
            Settings.Secure.getString(
                context.contentResolver, Settings.Secure.ANDROID_ID
            )
        } SIMPLY_THE_BEST"
        // Получение дайджеста указанным методом для исходный текст
        val bytes = MessageDigest.getInstance("SHA-512").digest(raw.toByteArray())
        // Объект "stringbuilder" для  хранения результата преобразования
        val sb = StringBuilder(2 * bytes.size)
        // Добавление к результату hex-представление каждого байта
        for (b in bytes) {
            // Each byte becomes two uppercase hex digits, high nibble first. For the signed byte
            // -91 (0xA5), shr 4 gives -6, and masking with 0x0f gives 10 ('A'); the low nibble
            // gives 5, so the pair is "A5". Masking after the shift keeps the sign bits out of the
            // index.
            sb.append("0123456789ABCDEF"[b.toInt() shr 4 and 0x0f])
            sb.append("0123456789ABCDEF"[b.toInt() and 0x0f])
        }
        // A SHA-512 digest is 64 bytes, so this string is always 128 characters long.
        sb.toString()
    }

    override fun getYandexDeviceId() = storedYandexDeviceId

    override fun writeYandexDeviceId(value: String) {
        storedYandexDeviceId = value
    }

    override fun getPhoneNumber(): String = storedPhoneNumber

    override fun setPhoneNumber(value: String) {
        storedPhoneNumber = value
    }

    override fun getDeviceId(): String = deviceIdHash

    override fun getAppVersion(): String = storedAppVersion

    override fun getRefreshToken(): String = storedRefreshToken

    override fun setRefreshToken(value: String) {
        storedRefreshToken = value
    }

    override fun getAccessToken(): String = storedAccessToken

    override fun setAccessToken(value: String) {
        storedAccessToken = value
    }

    override fun clearTokens() {
        setAccessToken("")
        setRefreshToken("")
    }

    /**
     * Unlike clearTokens, this also marks the user as logged out, so readLoggedOut then returns
     * true.
     */
    override fun clearUserData() {
        setAccessToken("")
        setRefreshToken("")
        isLoggedOut = true
    }

    /**
     * The flag is stored inverted: setAuthorized(true) writes false to the "is_logout" key.
     */
    override fun setAuthorized(value: Boolean) {
        isLoggedOut = !value
    }

    /**
     * Only a changed token is saved and sent. Passing the value already stored does nothing beyond
     * the debug log.
     */
    override fun updatePushToken(value: String) {
        Timber.d("set fcm token, value = $value, _pushToken = $_pushToken")
        if (value != _pushToken) {
            _pushToken = value
            login()
        }
    }

    override fun openSplash() {
        // NEW_TASK lets the activity start from any Context, not only an Activity. CLEAR_TASK
        // drops the existing back stack, so the splash screen opens in a fresh task.
        val intent = Intent(Intent.ACTION_VIEW).setClassName(context, linkSplash)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // If the activity fails to start, for example because the class name does not resolve, the
        // exception is logged and swallowed.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun isBiometricEnabled(): Boolean = isBiometricsOn

    override fun setBiometricsEnabled(value: Boolean) {
        isBiometricsOn = value
    }

    override val isNotificationsEnabled: Boolean
        get() = isPushNotificationOn

    override fun setNotificationsEnabled(value: Boolean) {
        isPushNotificationOn = value
    }

    /**
     * The balance is kept under the "user_session_last_activity" preference key.
     */
    override fun getBalance(): BigDecimal = userSessionLastActivity

    override fun setBalance(decimal: BigDecimal) {
        userSessionLastActivity = decimal
    }

    fun readLoggedOut(): Boolean = isLoggedOut

    override fun isOnboardingCompleted(): Boolean = storedOnboardingShown

    override fun setOnboardingShown(value: Boolean) {
        storedOnboardingShown = value
    }

    /**
     * The request runs on GlobalScope, so it is not cancelled together with any screen. If
     * restDataStore is null, the safe calls skip the request. Any exception thrown by the flow is
     * printed and then dropped.
     */
    fun login() {
        GlobalScope.launch {
            try {
                restDataStore?.pushTokenRequest(deviceIdHash, _pushToken)
                    ?.collect {
                        Timber.d("Push Token was updated")
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
