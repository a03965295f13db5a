/*
 * Serializable holder for an optional best-frame string, read from the JSON key "bestframe" and
 * left null when the key is absent.
 */
package kz.galritro.verilive.sdk.data.verification.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VerificationResult(
    @SerialName("bestframe") val bestFrame: String? = null,
)
