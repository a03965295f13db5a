/*
 * Holds the settings for one network session and can be serialized with kotlinx.serialization.
 * Callers set fields on the companion and then call build, which stamps each config with a session
 * id.
 */
package kz.galritro.verilive.sdk.domain.config

import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
public data class NetworkConfig(
    val frontendVersion: String,
    val sessionId: String,
    val serverURL: String,
    val apiKey: String? = null,
    val processType: String? = null,
    val iin: String? = null,
    val phone: String? = null,
    val operationType: String? = null
) {
    // The builder is the companion object, so its values are shared by every build.
    public companion object Builder {
        public var frontendVersion: String? = null
        public var serverURL: String? = null
        public var apiKey: String? = null
        public var processType: String? = null
        public var iin: String? = null
        public var phone: String? = null
        public var operationType: String? = null

        /**
         * Each call gets a fresh random UUID as the session id unless the caller passes one.
         */
        fun build(uuid: String = UUID.randomUUID().toString()): NetworkConfig {
            // checkNotNull throws IllegalStateException if frontendVersion or serverURL is still
            // null, so both must be set before build.
            checkNotNull(frontendVersion)
            checkNotNull(serverURL)
            return NetworkConfig(
                frontendVersion!!,
                uuid,
                serverURL!!,
                apiKey,
                processType,
                iin,
                phone,
                operationType
            )
        }
    }

}
