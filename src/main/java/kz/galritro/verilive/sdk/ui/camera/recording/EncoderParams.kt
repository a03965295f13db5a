/*
 * Serializable width, height and bitrate handed to the renderer when recording starts.
 */
package kz.galritro.verilive.sdk.ui.camera.recording

import kotlinx.serialization.Serializable

@Serializable
data class EncoderParams(
    val width: Int,
    val height: Int,
    val bitrate: Int,
)
