// Stand-in for com.google.firebase:firebase-config's FirebaseRemoteConfigSettings, which no
// registry serves.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {

    class Builder {
        /**
         * Twelve hours unless set.
         */
        var minimumFetchIntervalInSeconds: Long = 43200L

        @JvmName("setMinimumFetchInterval")
        fun setMinimumFetchIntervalInSeconds(duration: Long): Builder {
            // Negative durations are kept here, unlike Firebase, which throws
            // IllegalArgumentException.
            minimumFetchIntervalInSeconds = duration
            return this
        }

        fun build(): FirebaseRemoteConfigSettings =
            FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
