/*
 * Routes each event only to Koin-registered providers whose runtime class name equals the
 * requested type's clazzName.
 */
package kz.dorvovik.feature_analytics

import kz.dorvovik.feature_analytics.domain.AnalyticsEvent
import kz.dorvovik.feature_analytics.domain.AnalyticsType
import kz.dorvovik.feature_analytics.provider.AnalyticsProvider
import org.koin.core.context.GlobalContext

class AnalyticsLoggerImpl : AnalyticsLoggerApi {

    /**
     * Resolved from the global Koin context on first log call, so Koin must be started by then;
     * every AnalyticsProvider binding is included.
     */
    private val validators: List<AnalyticsProvider> by lazy {
        GlobalContext.get().getAll()
    }

    override fun logEvent(events: AnalyticsEvent, type: AnalyticsType) {
        // Only providers whose class name matches the requested type receive the event
        validators
            .filter { type.clazzName == it.javaClass.name }
            .forEach { it.logEvent(events) }
    }

}
