/*
 * Reports each event through YandexMetrica.reportEvent, attaching its possibly null value as a
 * one-entry map under the key EVENT.
 */
package kz.dorvovik.feature_analytics.provider

import com.yandex.metrica.YandexMetrica
import kz.dorvovik.feature_analytics.domain.AnalyticsEvent

internal object YandexAnalyticsProvider : AnalyticsProvider {
    override fun logEvent(vararg events: AnalyticsEvent) {
        events.forEach { event ->
            YandexMetrica.reportEvent(event.event, mapOf("EVENT" to event.value))
        }
    }

}
