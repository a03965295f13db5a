/*
 * A camera view that inflates its layout, reads scale mode and camera options from XML attributes,
 * and wires an OverlayController and a CameraController to the same preview view. The
 * CameraController sends step updates and connection warnings straight to the overlay. Liveness
 * results reach this view first because it registers itself as the controller's listener. It then
 * relays each result to cameraCaptureListener and stops processing or the preview. Public setters
 * fill a shared NetworkConfig builder, and setConfig tunes the overlay and the camera controller.
 * The builder is only built in startProcessing, so the setters must run before it.
 */
package kz.galritro.verilive.sdk.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import java.io.File
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kz.galritro.verilive.sdk.R
import kz.galritro.verilive.sdk.domain.JsonFormatException
import kz.galritro.verilive.sdk.domain.config.Config
import kz.galritro.verilive.sdk.domain.config.Hint
import kz.galritro.verilive.sdk.domain.config.NetworkConfig
import kz.galritro.verilive.sdk.interfaces.ICameraCaptureListener
import kz.galritro.verilive.sdk.ui.camera.CameraController
import kz.galritro.verilive.sdk.ui.camera.listener.CameraControllerUpdateListener
import kz.galritro.verilive.sdk.ui.camera.listener.ConnectionQualityListener
import kz.galritro.verilive.sdk.ui.entities.Direction
import kz.galritro.verilive.sdk.ui.entities.ScaleType
import kz.galritro.verilive.sdk.ui.overlay.OverlayController
import kz.galritro.verilive.sdk.utils.FileProvider
import kz.galritro.verilive.sdk.utils.applyAspect

class CameraCaptureComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ICameraCaptureListener {
    private val tag = "<-- Verilive"

    /**
     * Used as the 16:9 ratio that onLayout applies to the overlay container.
     */
    private val defaultAspectRatio = 16f / 9f
    /**
     * Replaced in init by the scaleMode attribute.
     */
    private var scaleType: ScaleType = ScaleType.CenterCrop

    // region Fields
    private val _configBuilder = NetworkConfig.Builder.apply { frontendVersion = "1.10.13" }

    /**
     * Assigned only in init, after the layout has been inflated.
     */
    private val cameraController: CameraController
    private val overlayController: OverlayController

    /**
     * Both flags come from XML attributes and are only passed on in startPreview.
     */
    private var isBackCameraEnabled = false
    private var isChangeCameraButtonEnabled = false

    /**
     * Zoom Level
     */
    private var cameraZoom: Float = 0.0f

    /**
     * event listener
     * <p>
     * Receives liveness results and overlay updates
     */
    var cameraCaptureListener: ICameraCaptureListener? = null

    // endregion

    // region Init
    init {
        // event listeners in event chain: 1. CameraController, 2. This

        context.theme.obtainStyledAttributes(
            attrs, R.styleable.Verilive, 0, 0
        ).apply {
            try {
                // Defaults to 1 when the attribute is absent. The integer indexes
                // ScaleType.values() by ordinal, so a value outside the enum's range throws
                // ArrayIndexOutOfBoundsException.
                val scaleSelected = getInteger(R.styleable.Verilive_scaleMode, 1)
                scaleType = ScaleType.values()[scaleSelected]

                isBackCameraEnabled =
                    getBoolean(R.styleable.Verilive_isBackCameraEnabled, false)

                isChangeCameraButtonEnabled =
                    getBoolean(R.styleable.Verilive_isCameraChangeEnabled, false)


            } finally {
                // Runs in finally, so the TypedArray is returned even when reading an attribute
                // throws.
                recycle()
            }
        }

        // Inflates into this view as root, and must run before every findViewById call below.
        LayoutInflater.from(context).inflate(R.layout.verilive_component_camera_base_layout, this)

        // Shares the base view with the camera controller created next.
        overlayController = OverlayController(
            findViewById(R.id.tv_instructionsHint),
            findViewById(R.id.iv_directionHint_center),
            findViewById(R.id.iv_directionHint_left),
            findViewById(R.id.iv_directionHint_right),
            findViewById(R.id.loader),
            findViewById(R.id.tv_status),
            findViewById(R.id.iv_status),
            findViewById(R.id.component_camera_capture_base_view)
        )

        // cameraZoom is still 0.0f here, because setZoom cannot have run during construction.
        cameraController = CameraController(
            FileProvider.createDefault(context),
            findViewById(R.id.component_camera_capture_base_view),
            findViewById(R.id.btnSwitchCamera),
            when (scaleType) {
                // The when is exhaustive, so adding a constant to the SDK's ScaleType forces a
                // matching fotoapparat mapping here.
                ScaleType.CenterInside -> io.fotoapparat.parameter.ScaleType.CenterInside
                ScaleType.CenterCrop -> io.fotoapparat.parameter.ScaleType.CenterCrop
            },
            cameraZoom
        ).apply {

            updateListener = CameraControllerUpdateListener { update, value ->
                this@CameraCaptureComponent.overlayController.update(update, value)
            }

            connectionQualityListener = ConnectionQualityListener { value ->
                this@CameraCaptureComponent.overlayController.showConnectionWarning(value)
            }

            // Makes this view the controller's listener, so every result passes through the
            // overrides below before reaching the external listener.
            this.cameraCaptureListener = this@CameraCaptureComponent

            // the getter is read here, its value is not used
            enableRecord
        }
    }

    /**
     * Exposes the raw resource id that startProcessing also reads when no config has been set.
     */
    val defaultConfig: Int
        get() = R.raw.default_config

    // endregion

    // region Overrides
    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // The aspect ratio is reapplied on every layout pass, after the children have been laid
        // out.
        super.onLayout(changed, left, top, right, bottom)

        // Apply aspect ratio to our overlay container to keep proportions
        findViewById<ViewGroup>(R.id.overlayContainer)?.let { container ->
            container.applyAspect(defaultAspectRatio, scaleType)
        }
    }

    /**
     * On an error, processing is stopped as aborted, the overlay is reset and the stored files are
     * cleared, but the preview is left running.
     */
    override fun onLivenessError(e: Throwable) {
        cameraCaptureListener?.onLivenessError(e)

        cameraController.stopProcessing(
            isAborted = true,
            context = context
        )

        overlayController.resetOverlay()

        deleteFolder(context)
    }

    /**
     * On a failure, processing is stopped without the abort flag, the preview is stopped and the
     * stored files are deleted.
     */
    override fun onLivenessFailed(e: Throwable) {
        cameraCaptureListener?.onLivenessFailed(e)

        cameraController.stopProcessing(
            isAborted = false,
            context = context
        )

        stopPreview()

        deleteFolder(context)
    }

    /**
     * On a pass, the verilive folder is not cleared, unlike in the error and failure paths.
     */
    override fun onLivenessPassed(encodedImage: String?) {
        cameraCaptureListener?.onLivenessPassed(encodedImage)

        cameraController.stopProcessing(
            isAborted = false,
            context = context
        )

        stopPreview()
    }

    override fun onUpdateOverlay(direction: Direction, hint: Hint) {
        cameraCaptureListener?.onUpdateOverlay(direction, hint)
    }

    // endregion

    // region Public API
    /**
     * Удаление всех файлов из папки verilive
     */
    fun deleteFolder(context: Context) {
        // Does nothing when getExternalFilesDir returns null. Otherwise each top-level entry is
        // deleted recursively.
        context.getExternalFilesDir("verilive")?.let { targetDir ->
            targetDir.list().forEach { fileName ->
                try {
                    // The try covers one entry at a time, so an exception on one file does not
                    // stop the remaining ones.
                    val file = File(targetDir, fileName)
                    file.deleteRecursively() // handles files and dirs
                } catch (e: Exception) {
                    e.message
                }
            }
        }
    }

    /**
     * Apply API key
     */
    @JvmName("setAPIKey")
    fun setAPIKey(apiKey: String) {
        // Like the other builder setters, the value only takes effect on the next build in
        // startProcessing.
        _configBuilder.apiKey = apiKey
    }

    /**
     * Apply config
     */
    @JvmName("setConfig")
    fun setConfig(configJson: String) {
        try {
            // coerceInputValues replaces nulls and unknown enum values with defaults for
            // non-nullable fields. ignoreUnknownKeys skips extra JSON keys, and isLenient accepts
            // relaxed JSON syntax such as unquoted strings.
            var config = Json {
                coerceInputValues = true
                ignoreUnknownKeys  = true
                isLenient  = true
            }.decodeFromString(Config.serializer(), configJson)

            // Picks one language's hints. For example, lang "kz" takes allHints["kk"], and any
            // unlisted lang such as "de" falls back to allHints["ru"].
            config.hints?.let { allHints ->
                val hints: Map<Hint, String>? = when (config.lang) {
                    "en" -> allHints["en"]
                    "kk", "kz" -> allHints["kk"]
                    else -> allHints["ru"]
                }
                if (hints != null) {
                    // The selected hints are stored under config.lang itself, so "kz" hints end up
                    // under key "kz", not "kk". If the chosen language is missing, all hints are
                    // kept.
                    config = config.copy(hints = hashMapOf(config.lang to hints))
                }
            }

            // Setting this also makes startProcessing skip loading the default config.
            overlayController.config = config

            cameraController.apply {
                bestFrameParams = config.bestFrame
                enableRecord = config.recordVideo
                // Only the bitrate is replaced; the other video parameters are kept.
                videoParams = videoParams.copy(bitrate = config.videoBitrate)
            }
        } catch (exception: SerializationException) {
            // Only SerializationException is translated; any other exception from decoding
            // propagates unchanged.
            throw JsonFormatException(exception.message)
        }
    }

    /**
     * Apply IIN
     */
    @JvmName("setIIN")
    fun setIIN(iin: String) {
        _configBuilder.iin = iin
    }

    /**
     * Apply operation type
     */
    @JvmName("setOperationType")
    fun setOperationType(type: String) {
        _configBuilder.operationType = type
    }

    /**
     * Apply phone number
     */
    @JvmName("setPhone")
    fun setPhone(phone: String) {
        _configBuilder.phone = phone
    }

    /**
     * Apply process type
     */
    @JvmName("setProcessType")
    fun setProcessType(type: String) {
        _configBuilder.processType = type
    }

    /**
     * Set Server URL
     */
    @JvmName("setServerURL")
    fun setServerURL(serverURL: String) {
        _configBuilder.serverURL = serverURL
    }

    /**
     * Применение уровня зума
     */
    @JvmName("setZoom")
    fun setZoom(zoom: Float) {
        // The value is kept here and passed straight to the controller.
        this.cameraZoom = zoom

        cameraController.updateZoomLevel(zoom = this.cameraZoom)
    }

    /**
     * startProcessing result event: [ICameraCaptureListener].onLivenessPassed
     *
     * @return the session id
     */
    @JvmName("startProcessing")
    fun startProcessing(): String {
        // If processing has already started, nothing is reset or restarted, and the existing
        // session id is returned. Settings changed since then do not apply to the running session.
        if (!cameraController.started) {
            overlayController.resetOverlay()

            // Если конфиг не задан - используем встроенный дефолтный
            if (overlayController.config == null) {
                // The use block closes the reader after the bundled JSON has been read.
                val json = resources.openRawResource(R.raw.default_config)
                    .bufferedReader()
                    .use { it.readText() }
                // A malformed bundled config surfaces here as JsonFormatException.
                setConfig(json)
            }

            // Продолжаем обычное применение настроек и запуск
            cameraController.startProcessing(_configBuilder.build())

        }
        // Throws NullPointerException if the controller still has no session id.
        return cameraController.sessionId!!
    }

    /**
     * Starts camera preview
     */
    @JvmName("startPreview")
    fun startPreview() {
        // Uses the flags read from XML attributes in init.
        cameraController.startPreview(
            isBackCameraEnabled = isBackCameraEnabled,
            isChangeCameraEnabled = isChangeCameraButtonEnabled,
        )
    }

    /**
     * Stops camera preview
     */
    @JvmName("stopPreview")
    fun stopPreview() {
        this.cameraController.stopPreview()
    }

    /**
     * Stops Processing
     */
    @JvmName("stopProcessing")
    fun stopProcessing() {
        // A manual stop is treated as aborted, like an error. Unlike onLivenessError, it neither
        // resets the overlay nor deletes files.
        cameraController.stopProcessing(
            isAborted = true,
            context = context
        )
    }

    // endregion
}
