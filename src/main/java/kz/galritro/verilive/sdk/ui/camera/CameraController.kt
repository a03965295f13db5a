/*
 * Runs a liveness check on the device camera. It builds a camera preview that feeds frames to a
 * liveness processor, can record the session, and turns each server verdict into listener
 * callbacks. A passed or failed verdict also rewrites the best-frame image, and a pass may upload
 * it. Calls must come in order: startPreview opens the camera, startProcessing sets the network
 * session and repository, and stopProcessing ends the work and uploads or deletes the recording.
 * The front/back lens flag is shared state: it sets which lens opens, how the overlay is drawn and
 * whether the saved frame is turned.
 */
package kz.galritro.verilive.sdk.ui.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.View
import android.widget.ImageView

import androidx.annotation.UiThread

import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.log.BackgroundThreadLogger
import io.fotoapparat.log.CompositeLogger
import io.fotoapparat.log.FileLogger
import io.fotoapparat.log.LogcatLogger
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.preview.FrameProcessor
import io.fotoapparat.selector.back
import io.fotoapparat.selector.front

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kz.galritro.verilive.sdk.data.verification.VerificationRepository
import kz.galritro.verilive.sdk.data.verification.entities.VerificationUpdate
import kz.galritro.verilive.sdk.domain.CameraException
import kz.galritro.verilive.sdk.domain.config.BestFrame
import kz.galritro.verilive.sdk.domain.config.Hint
import kz.galritro.verilive.sdk.domain.config.NetworkConfig
import kz.galritro.verilive.sdk.domain.verification.BestFrameParams
import kz.galritro.verilive.sdk.domain.verification.SessionVideoParams
import kz.galritro.verilive.sdk.domain.verification.usecase.ProcessFrameUseCaseFactory
import kz.galritro.verilive.sdk.interfaces.ICameraCaptureListener
import kz.galritro.verilive.sdk.ui.camera.listener.CameraControllerUpdateListener
import kz.galritro.verilive.sdk.ui.camera.listener.ConnectionQualityListener
import kz.galritro.verilive.sdk.ui.camera.processor.LivenessFrameProcessor
import kz.galritro.verilive.sdk.ui.camera.recording.EncoderParams
import kz.galritro.verilive.sdk.ui.camera.recording.RecordableCameraView
import kz.galritro.verilive.sdk.ui.entities.direction
import kz.galritro.verilive.sdk.utils.FileProvider
import kz.galritro.verilive.sdk.utils.Utils

internal class CameraController(
    private val fileProvider: FileProvider,
    private val cameraView: RecordableCameraView,
    private val switchCamera: ImageView,
    private val scaleType: ScaleType,
    private var zoomScale: Float,
) {
    private val tag = "<-- Verilive::CameraController"

    /**
     * Must be set before a passed verdict arrives, because onLivenessPassed reads it with !! and
     * would throw a NullPointerException if it were still null.
     */
    internal var bestFrameParams: BestFrame? = null

    /**
     * Each scope runs on the main thread, so uploads and frame processing start there, and a
     * coroutine launched from main-thread code begins only after that code returns.
     */
    private val sendVideoScope = CoroutineScope(Dispatchers.Main)
    private val sendBestFrameScope = CoroutineScope(Dispatchers.Main)
    private val sendForNotificationScope = CoroutineScope(Dispatchers.Main)

    private val processFrameUseCaseFactory = ProcessFrameUseCaseFactory(fileProvider)

    /**
     * Assigned only in startProcessing; any upload that runs before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var verificationRepository: VerificationRepository

    /**
     * The processor is both the camera's frame sink (passed to initCamera) and the source of
     * verdicts, connection state and errors, which it reports back through these callbacks.
     */
    private val livenessFrameProcessor = LivenessFrameProcessor(
        processFrameUseCaseFactory = processFrameUseCaseFactory,
        onVerificationUpdate = this::applyVerificationUpdate,
        onConnectionState = { connectionQualityListener?.onConnectionState(it) },
        onError = this::onLivenessError
    )

    private var cameraComponent: Fotoapparat? = null

    internal var updateListener: CameraControllerUpdateListener? = null
    internal var cameraCaptureListener: ICameraCaptureListener? = null
    internal var connectionQualityListener: ConnectionQualityListener? = null

    private var frameProcessJob: Job? = null
    private var sessionNetworkConfig: NetworkConfig? = null

    private var backCameraEnabled = false

    internal var videoParams: EncoderParams = EncoderParams(
        720,
        1280,
        2500000
    )

    internal val sessionId get() = sessionNetworkConfig?.sessionId

    /**
     * True only while the processing coroutine is active; it is false before startProcessing and
     * after the job is cancelled or completes.
     */
    internal val started get() = frameProcessJob?.isActive == true

    internal var enableRecord = false

    private fun getLensPosition() = if (backCameraEnabled) back() else front()

    /**
     * The overlay is updated for every verdict first; then at most one outcome is handled, checked
     * in the order passed, failed, error.
     */
    private fun applyVerificationUpdate(verificationUpdate: VerificationUpdate) {
        onUpdate(verificationUpdate)

        when {
            verificationUpdate.livenessPassed -> {
                // The best frame is uploaded unless the server reports api 3 or higher: api 2
                // gives false from the let, so "!= true" yields true and the frame is sent; a null
                // api also sends it; api 3 does not.
                val shouldSendBestFrame = verificationUpdate.api?.let { it >= 3 } != true
                onLivenessPassed(shouldSendBestFrame)
            }

            verificationUpdate.livenessFailed -> onLivenessFailed()
            verificationUpdate.livenessError -> onLivenessError(Throwable("Server error"))
        }
    }

    /**
     * The lens flag must be set before initCamera, since the builder reads it to pick the lens.
     */
    internal fun startPreview(isBackCameraEnabled: Boolean, isChangeCameraEnabled: Boolean) {
        backCameraEnabled = isBackCameraEnabled

        initViews()
        switchCamera.isEnabled = isChangeCameraEnabled

        val cameraComponent = initCamera(
            cameraView = cameraView,
            scaleType = scaleType,
            processor = livenessFrameProcessor
        )

        cameraComponent.start()

        this.cameraComponent = cameraComponent

        // Applied after start, because scaleZoom works only once cameraComponent is set; a stored
        // value outside (0, 1] is ignored.
        scaleZoom(zoomScale)
    }

    internal fun stopPreview() {
        cameraComponent?.stop()
    }

    /**
     * Sets the repository before launching the job, so the processor has it when processing
     * starts.
     */
    internal fun startProcessing(networkConfig: NetworkConfig) {
        sessionNetworkConfig = networkConfig
        verificationRepository = VerificationRepository(networkConfig)

        livenessFrameProcessor.verificationRepository = verificationRepository

        frameProcessJob = sendForNotificationScope.launch {
            livenessFrameProcessor.startProcessing()
        }

        // Recording starts only if enableRecord was set before this call, and the video is named
        // after the session id.
        if (enableRecord)
            cameraView.startRecording(
                File(fileProvider.absoluteVideoPath(networkConfig.sessionId)),
                videoParams
            )
    }

    /**
     * The recording callback supplies the finished file: a normal stop uploads it, an aborted one
     * deletes it right away.
     */
    internal fun stopProcessing(isAborted: Boolean = false, context: Context) {
        frameProcessJob?.isActive.let {
            if (it == true) {
                frameProcessJob?.cancel()
            }
        }

        cameraView.stopRecording {
            if (!isAborted) {
                sendVideo(it, context)
            } else {
                it.delete()
            }
        }
    }

    @UiThread
    private fun onUpdate(update: VerificationUpdate) {
        cameraCaptureListener?.apply {
            // When the verdict has no hint text, Hint.noHint is passed so the listener always gets
            // a value.
            val direction = update.direction()
            val hint = update.render.hintText

            onUpdateOverlay(direction, hint ?: Hint.noHint)
        }

        updateListener?.updateOverlay(update, backCameraEnabled)
    }

    @UiThread
    private fun onLivenessPassed(doSendBestFrame: Boolean) {
        // The file path is built the same way as in handleRotation, so both act on the same
        // best-frame image.
        if (doSendBestFrame) sendBestFrame(
            File(fileProvider.absoluteImagePath(fileProvider.bestFrameFileName))
        )

        handleRotation(fileProvider.absoluteImagePath(fileProvider.bestFrameFileName))

        cameraCaptureListener?.onLivenessPassed(
            Utils.getBestFrame(
                bestFrameParams!!
            )
        )
    }

    @UiThread
    private fun onLivenessFailed() {
        handleRotation(fileProvider.absoluteImagePath(fileProvider.bestFrameFileName))

        cameraCaptureListener?.onLivenessFailed(Throwable("On Liveness Failed"))
    }

    @UiThread
    private fun onLivenessError(error: Throwable) {
        cameraCaptureListener?.onLivenessError(error)
    }

    /**
     * Logs go both to logcat and, through a background-thread wrapper, to logs/log.txt in the
     * app's external files folder; camera errors are wrapped as CameraException and reported as
     * liveness errors.
     */
    private fun initCamera(
        cameraView: RecordableCameraView,
        scaleType: ScaleType,
        processor: FrameProcessor,
    ): Fotoapparat {
        return Fotoapparat
            .with(cameraView.context)
            .into(cameraView)
            .previewScaleType(scaleType)
            .lensPosition(getLensPosition())
            .frameProcessor(processor)
            .logger(
                CompositeLogger(
                    listOf(
                        LogcatLogger(),
                        BackgroundThreadLogger(
                            FileLogger(
                                File(
                                    cameraView.context.getExternalFilesDir("logs"),
                                    "log.txt"
                                )
                            )
                        )
                    )
                )
            )
            .cameraErrorCallback { onLivenessError(CameraException.from(it)) }
            .build()
    }

    /**
     * Zoom is accepted only in (0, 1]: 0.5 is applied, while 0 or 1.5 return without changing the
     * camera.
     */
    private fun scaleZoom(zoomScale: Float) {
        if (zoomScale.toDouble() <= 0.0 || zoomScale.toDouble() > 1.0) {
            return
        }

        cameraComponent?.setZoom(zoomScale)
    }

    private fun initViews() {
        switchCamera.setOnClickListener(ActionClickListener(this, 0))
    }

    /**
     * Flipping the flag first means getLensPosition returns the new lens, and later overlay
     * updates and frame rotation use it too.
     */
    internal fun onSwitchCameraClick(v: View) {
        backCameraEnabled = !backCameraEnabled

        cameraComponent?.switchTo(getLensPosition(), CameraConfiguration())
    }

    /**
     * The matrix turns the bitmap about its origin, and createBitmap with filtering set returns a
     * new bitmap holding the turned pixels.
     */
    private fun rotate(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        val rescaledBitmap =
            Bitmap.createScaledBitmap(source, source.width, source.height, true)
        return Bitmap.createBitmap(
            rescaledBitmap, 0, 0,
            rescaledBitmap.width, rescaledBitmap.height, matrix, true
        )
    }

    /**
     * The image is re-encoded as JPEG at quality 70 and overwrites the same path, turned 180
     * degrees for the back camera and unchanged for the front.
     */
    private fun handleRotation(imgPath: String) {
        val imgFile = File(imgPath)

        // Proceeds if the parent folder was just created or already exists; otherwise it throws,
        // which reaches the caller of onLivenessPassed or onLivenessFailed.
        if (imgFile.parentFile?.mkdirs() == true || imgFile.parentFile?.exists() == true) {
            // A file that can't be decoded ends the method quietly, with nothing written.
            val bitmap = BitmapFactory.decodeFile(imgPath) ?: return

            val bitmapRotated = try {
                if (backCameraEnabled) rotate(bitmap, 180f) else bitmap
            } catch (e: IOException) {
                e.printStackTrace()
                return
            }

            try {
                FileOutputStream(imgPath).use { out ->
                    bitmapRotated.compress(Bitmap.CompressFormat.JPEG, 70, out)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            throw Exception("File Not Found Exception (handle)")
        }
    }

    private fun sendBestFrame(bestFrame: File) {
        sendBestFrameScope.launch {
            verificationRepository.sendBestFrame(BestFrameParams(bestFrame))
        }
    }

    private fun sendVideo(file: File, context: Context) {
        sendVideoScope.launch {
            // Either result deletes the local video and empties the verilive folder, so a failed
            // upload is not retried from disk.
            val result = verificationRepository.sendSessionVideo(SessionVideoParams(file))

            if (result.isFailure) {
                file.delete()
                deleteFolder(context)
            }

            if (result.isSuccess) {
                deleteFolder(context)
                file.delete()
            }
        }
    }

    /**
     * The value is stored as well as applied, so a later startPreview reapplies it to the newly
     * built camera.
     */
    fun updateZoomLevel(zoom: Float) {
        zoomScale = zoom
        scaleZoom(zoom)
    }

    /**
     * Only the entries inside the verilive folder are removed, each with everything below it; the
     * folder itself is kept.
     */
    fun deleteFolder(context: Context) {
        val dir = context.getExternalFilesDir("verilive")

        if (dir?.exists() != null) {
            for (path in dir.list()) {
                try {
                    File(dir, path).deleteRecursively()
                } catch (e: Exception) {
                    // entries that can't be deleted are skipped
                }
            }
        }
    }
}
