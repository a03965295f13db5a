package kz.galritro.verilive.sdk.domain.config

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Kept from shrinking and renaming; the JSON key "bestframe" maps to bestFrame, and hints may be
 * absent or null.
 */
@Keep
@Serializable
data class Config(
    val recordVideo: Boolean, // Record video
    val videoBitrate: Int, // Video bitrate
    val lang: String, // Language
    val render: Render, // Render
    val hints: HashMap<String, Map<Hint, String>>?, // Hints
    @SerialName("bestframe")
    val bestFrame: BestFrame, // Best frame
)
