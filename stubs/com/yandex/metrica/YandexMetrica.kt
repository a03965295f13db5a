// Stands in for AppMetrica's entry point (com.yandex.android:mobmetricalib): the real library
// refuses the placeholder API key that the app passes and reports to its servers, which are not
// reachable here. This one keeps the activation and the reported events in memory, and hands out a
// device id made on this device.
package com.yandex.metrica

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.UUID

object YandexMetrica {

    /** The configuration of the last activate call, null before it. */
    var config: YandexMetricaConfig? = null
        private set

    /** Whether activity starts and stops are tracked as sessions. */
    var activityAutoTracking = false
        private set

    /** The reported events in order: name and attributes. */
    val events: MutableList<Pair<String, Map<String, Any?>>> = mutableListOf()

    private val deviceId: String by lazy { UUID.randomUUID().toString().replace("-", "") }

    @JvmStatic
    fun activate(context: Context, config: YandexMetricaConfig) {
        this.config = config
    }

    @JvmStatic
    fun enableActivityAutoTracking(application: Application) {
        activityAutoTracking = true
    }

    /** The id comes on the main thread, like the library's answer; before activate, an error. */
    @JvmStatic
    fun requestAppMetricaDeviceID(listener: AppMetricaDeviceIDListener) {
        Handler(Looper.getMainLooper()).post {
            if (config == null) listener.onError(AppMetricaDeviceIDListener.Reason.UNKNOWN)
            else listener.onLoaded(deviceId)
        }
    }

    @JvmStatic
    fun reportEvent(eventName: String, attributes: Map<String, Any?>) {
        if (config?.statisticsSending != false) events += eventName to attributes
    }
}
