package kz.dorvovik.network.user

import java.math.BigDecimal

interface UserRepository {

    /**
     * BigDecimal keeps the balance exact, where a Double would round decimal amounts.
     */
    var balance: BigDecimal

    fun setAuthorized(value: Boolean)
    val accessToken: String

    val refreshToken: String
    fun setPhoneNumber(value: String)

    val deviceId: String
    /**
     * The PIN setter takes null, unlike setPhoneNumber and setCity.
     */
    fun setPinCode(value: String?)

    val userName: String
    fun setEmail(value: String?)

    val language: String
    fun setBiometricsEnabled(value: Boolean)

    val hasPinCode: Boolean
    fun setPushToken(value: String)

    val userId: String

    val isFirstLaunch: Boolean

    fun setCity(value: String)

    val isNotificationsEnabled: Boolean
    fun clearSession()
    fun clearTokens()
    fun clearCache()
    fun setOnboardingShown(value: Boolean)

    val isPinEnabled: Boolean
}
