/*
 * Serializable update that carries previous and current FrameCut arrays, plus an optional save
 * flag, frames under send, and integers under del.
 */
package kz.galritro.verilive.sdk.data.verification.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key prev fills previous, and missing save, send or del fields decode as null.
 */
@Serializable
data class FramesUpdate(
    @SerialName("prev")
    val previous: Array<FrameCut>,
    val current: Array<FrameCut>,
    val save: Boolean? = null,
    val send: Array<FrameCut>? = null,
    val del: Array<Int>? = null
)
