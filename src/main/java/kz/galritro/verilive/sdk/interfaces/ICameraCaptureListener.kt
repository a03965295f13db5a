package kz.galritro.verilive.sdk.interfaces

import kz.galritro.verilive.sdk.domain.config.Hint
import kz.galritro.verilive.sdk.ui.entities.Direction

/**
 * Receives the liveness session's results and overlay updates.
 */
interface ICameraCaptureListener {

    /**
     * Liveness passed; [encodedImage] is the best frame, Base64-encoded.
     */
    fun onLivenessPassed(encodedImage: String?)

    fun onLivenessFailed(e: Throwable)

    fun onLivenessError(e: Throwable)

    fun onUpdateOverlay(direction: Direction, hint: Hint)
}
