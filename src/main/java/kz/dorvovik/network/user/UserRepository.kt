/*
 * Contract for per-user session state and settings: balance, auth tokens, device identity, and
 * feature and onboarding flags.
 */
package kz.dorvovik.network.user

import java.math.BigDecimal

interface UserRepository {

    /**
     * BigDecimal keeps the balance exact, with no binary floating-point rounding.
     */
    fun getBalance(): BigDecimal
    fun setBalance(decimal: BigDecimal)

    /**
     * This interface has only a setter here, so callers cannot read authorization state through
     * it.
     */
    fun setAuthorized(value: Boolean)
    fun getAccessToken(): String
    fun setAccessToken(value: String)

    fun getRefreshToken(): String
    fun setRefreshToken(value: String)
    fun getPhoneNumber(): String
    fun setPhoneNumber(value: String)

    fun getDeviceId(): String
    fun getYandexDeviceId(): String
    fun writeYandexDeviceId(value: String)
    fun getAppVersion(): String

    fun isBiometricEnabled(): Boolean
    fun setBiometricsEnabled(value: Boolean)

    fun updatePushToken(value: String)

    /**
     * Declared as var, so implementers must provide both a getter and a setter.
     */
    var shouldShowFirstCard: Boolean

    /**
     * Read-only val, changed only through setNotificationsEnabled.
     */
    val isNotificationsEnabled: Boolean
    fun setNotificationsEnabled(value: Boolean)
    fun openSplash()
    fun clearTokens()
    fun clearUserData()
    fun setOnboardingShown(value: Boolean)
    fun isOnboardingCompleted(): Boolean
}
