// Stands in for the camera view bundled in the document-recognition SDK (package
// kz.galritro.veridoc.sdk.cameraview, absent from the tree): a camera with no device behind it that
// lets the SDK's code run; frames reach the frame processors only if something feeds them.
package kz.galritro.veridoc.sdk.cameraview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kz.galritro.veridoc.sdk.cameraview.frame.FrameProcessor

class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val frameProcessors: MutableList<FrameProcessor> = ArrayList()

    val cameraController = CameraController()

    var isOpened = false
        private set

    fun open() {
        isOpened = true
    }

    fun close() {
        isOpened = false
    }

    fun destroy() {
        close()
        frameProcessors.clear()
    }
}

class CameraController {
    var isFrameProcessingEnabled = false
        private set

    fun setFrameProcessingEnabled(enabled: Boolean) {
        isFrameProcessingEnabled = enabled
    }
}
