/*
 * Serializable record of a frame number, width, height, fraud-image flag and string-to-string
 * frame map.
 */
package kz.galritro.verilive.sdk.domain.verification

import kotlinx.serialization.Serializable

@Serializable
data class VerificationParams(
    val frameNumber: Int,
    val width: Int,
    val height: Int,
    val hasFraudImage: Boolean,
    val framesMap: Map<String, String>
)
