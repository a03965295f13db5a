/*
 * Sends events to the backend on background coroutines. Each call launches a coroutine in this
 * object's own scope, fetches the API client from the repository, casts it to IAnalyticsApiClient
 * and sends events one at a time. The scope runs on the IO dispatcher under a SupervisorJob, so
 * one failed send doesn't cancel other launched sends.
 */
package kz.dorvovik.feature_analytics.provider

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kz.dorvovik.feature_analytics.data.network.IAnalyticsApiClient
import kz.dorvovik.feature_analytics.data.repo.AnalyticsRepository
import kz.dorvovik.feature_analytics.domain.AnalyticsEvent

class BackendAnalyticsProvider(
    private val repository: AnalyticsRepository
) : AnalyticsProvider, CoroutineScope {

    private val job: CompletableJob = SupervisorJob()

    /**
     * The getter builds a fresh context on each access, but always around the same job; the empty
     * handler swallows every uncaught exception, so failed sends vanish without trace.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job + CoroutineExceptionHandler { _, _ -> }

    override fun logEvent(vararg events: AnalyticsEvent) {
        launch {
            events.forEach {
                (repository.apiClient.getApiClient() as IAnalyticsApiClient).sendEvents(it)
            }
        }
    }

    /**
     * Wraps the exception itself as the value of an event named ERROR.
     */
    fun logError(error: kotlin.Exception) {
        launch {
            (repository.apiClient.getApiClient() as IAnalyticsApiClient).sendEvents(
                AnalyticsEvent(
                    "ERROR",
                    error
                )
            )
        }
    }
}
