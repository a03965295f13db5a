package kz.dorvovik.common.impl.model.common

import com.google.gson.annotations.SerializedName

/**
 * Model of OTP with a simple parameters
 *
 * @param length -- length of code
 * @param attemptCount -- number of attempts
 * @param lifetime -- the number of seconds before the expiration of the code
 */
class CommonOTP(
    @SerializedName("length") val length: Int,
    @SerializedName("attemptCount") val attemptCount: Int,
    @SerializedName("lifeTime") val lifetime: Int
        ) {

    /**
     * Ignores this instance's values and always returns 4 digits, 3 attempts and a 180-second
     * lifetime.
     */
    fun newInstance(): CommonOTP = CommonOTP(
        length = 4,
        attemptCount = 3,
        lifetime = 180
                                            )
}
