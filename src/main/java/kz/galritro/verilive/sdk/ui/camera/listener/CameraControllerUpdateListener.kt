package kz.galritro.verilive.sdk.ui.camera.listener

import kz.galritro.verilive.sdk.data.verification.entities.VerificationUpdate

fun interface CameraControllerUpdateListener {
    fun updateOverlay(update: VerificationUpdate, isBackCameraEnabled: Boolean)
}
