/*
 * Groups one preview frame, its index and the current verification update; the previous update
 * defaults to null.
 */
package kz.galritro.verilive.sdk.domain.verification

import io.fotoapparat.preview.Frame
import kz.galritro.verilive.sdk.data.verification.entities.VerificationUpdate

class ProcessFrameParam(
    val frame: Frame,
    val frameIndex: Int,
    val verificationUpdate: VerificationUpdate,
    val previousVerificationUpdate: VerificationUpdate? = null
)
