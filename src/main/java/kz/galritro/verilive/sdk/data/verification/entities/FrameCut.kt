/*
 * Describes a serializable frame cut; JSON key "filename" maps to fileName, and a missing frame
 * decodes as null.
 */
package kz.galritro.verilive.sdk.data.verification.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FrameCut(
    @SerialName("filename")
    val fileName: String,
    val roiWidth: Int,
    val roiLeft: Float,
    val roiRight: Float,
    val roiTop: Float,
    val roiBottom: Float,
    val frame: String? = null
)
