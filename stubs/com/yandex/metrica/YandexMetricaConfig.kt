// Stands in for AppMetrica's configuration (com.yandex.android:mobmetricalib), with the builder
// calls the app makes; see YandexMetrica.kt.
package com.yandex.metrica

class YandexMetricaConfig private constructor(
    val apiKey: String,
    val sessionTimeout: Int?,
    val statisticsSending: Boolean?,
    val locationTracking: Boolean?,
) {

    class Builder internal constructor(private val apiKey: String) {
        private var sessionTimeout: Int? = null
        private var statisticsSending: Boolean? = null
        private var locationTracking: Boolean? = null

        /** In seconds. */
        fun withSessionTimeout(sessionTimeout: Int) = apply { this.sessionTimeout = sessionTimeout }

        fun withStatisticsSending(statisticsSending: Boolean) = apply { this.statisticsSending = statisticsSending }

        fun withLocationTracking(locationTracking: Boolean) = apply { this.locationTracking = locationTracking }

        fun build() = YandexMetricaConfig(apiKey, sessionTimeout, statisticsSending, locationTracking)
    }

    companion object {
        /**
         * Any key is accepted here, unlike AppMetrica, which checks the key's format and throws on
         * a malformed one.
         */
        @JvmStatic
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}
