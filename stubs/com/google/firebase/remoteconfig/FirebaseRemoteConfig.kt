// Stand-in for com.google.firebase:firebase-config's FirebaseRemoteConfig, which no registry
// serves. There is no config server behind it: a fetch brings no values, so every getter returns
// the default value for its type.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    private var configSettings: FirebaseRemoteConfigSettings =
        FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        configSettings = settings
        return Tasks.forResult(null)
    }

    fun fetch(): Task<Void> = Tasks.forResult(null)

    /**
     * Completes with false: no fetched values are waiting to be activated.
     */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    fun fetchAndActivate(): Task<Boolean> = activate()

    fun getBoolean(key: String): Boolean = DEFAULT_VALUE_FOR_BOOLEAN

    fun getLong(key: String): Long = DEFAULT_VALUE_FOR_LONG

    companion object {
        const val DEFAULT_VALUE_FOR_BOOLEAN = false
        const val DEFAULT_VALUE_FOR_LONG = 0L

        private val sharedInstance: FirebaseRemoteConfig by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = sharedInstance
    }
}
