/*
 * OTP parameters holding a lifetime and a maximum failure count, with a factory for default
 * values.
 */
package kz.dorvovik.common.entities.common

import java.math.BigDecimal

class OtpParamsEntity constructor(
    val lifeTime:Double,
    val maxFail:BigDecimal,
) {
    companion object {
        /**
         * Default lifetime of 120.0, in the same units as lifeTime.
         */
        const val DEFAULT_LIFE_TIME = 120.0
        private val DEFAULT_MAX_FAIL: BigDecimal = BigDecimal.valueOf(3)
        /**
         * Builds an instance from the two defaults, 120.0 and 3.
         */
        fun empty(): OtpParamsEntity {
            return OtpParamsEntity (
                lifeTime = DEFAULT_LIFE_TIME,
                maxFail = DEFAULT_MAX_FAIL,
            )
        }
    }
}
