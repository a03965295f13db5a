package kz.galritro.verilive.sdk.ui.camera.listener

fun interface ConnectionQualityListener {
    fun onConnectionState(isBadConnection: Boolean)
}
