// Stands in for the Fotoapparat camera library (no registry serves it): a camera with no device
// behind it that lets the liveness SDK's code run; frames reach the frame processor only if
// something feeds them.
package io.fotoapparat

import android.content.Context
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.exception.camera.CameraException
import io.fotoapparat.log.Logger
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.preview.Frame
import io.fotoapparat.preview.FrameProcessor
import io.fotoapparat.selector.LensPositionSelector
import io.fotoapparat.view.CameraRenderer

class Fotoapparat internal constructor(
    private val renderer: CameraRenderer?,
    private val scaleType: ScaleType,
    private var lensPosition: LensPositionSelector?,
    private val frameProcessor: FrameProcessor?,
    private val logger: Logger?,
    private val cameraErrorCallback: (CameraException) -> Unit,
) {
    private var started = false
    private var zoom = 0f

    fun start() {
        if (started) return
        started = true
        running += this
        renderer?.setScaleType(scaleType)
        logger?.log("Fotoapparat: start")
    }

    fun stop() {
        if (!started) return
        started = false
        running -= this
        logger?.log("Fotoapparat: stop")
    }

    fun setZoom(zoomLevel: Float) {
        zoom = zoomLevel
    }

    fun switchTo(lensPosition: LensPositionSelector, cameraConfiguration: CameraConfiguration) {
        this.lensPosition = lensPosition
    }

    /** The device's part (a test plays it): a frame that the camera took, to the frame processor. */
    fun feed(frame: Frame) {
        if (started) frameProcessor?.process(frame)
    }

    companion object {
        @JvmStatic
        fun with(context: Context): FotoapparatBuilder = FotoapparatBuilder(context)

        /** The cameras that are on (started, not stopped). */
        val running = mutableListOf<Fotoapparat>()
    }
}

class FotoapparatBuilder internal constructor(private val context: Context) {
    private var renderer: CameraRenderer? = null
    private var scaleType: ScaleType = ScaleType.CenterCrop
    private var lensPosition: LensPositionSelector? = null
    private var frameProcessor: FrameProcessor? = null
    private var logger: Logger? = null
    private var cameraErrorCallback: (CameraException) -> Unit = {}

    fun into(renderer: CameraRenderer) = apply { this.renderer = renderer }
    fun previewScaleType(scaleType: ScaleType) = apply { this.scaleType = scaleType }
    fun lensPosition(selector: LensPositionSelector) = apply { lensPosition = selector }
    fun frameProcessor(frameProcessor: FrameProcessor) = apply { this.frameProcessor = frameProcessor }
    fun logger(logger: Logger) = apply { this.logger = logger }
    fun cameraErrorCallback(callback: (CameraException) -> Unit) = apply { cameraErrorCallback = callback }

    fun build(): Fotoapparat =
        Fotoapparat(renderer, scaleType, lensPosition, frameProcessor, logger, cameraErrorCallback)
}
