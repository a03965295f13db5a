/*
 * A RelativeLayout-based view that runs document recognition on camera frames: it inflates its
 * layout, configures the native recognition core through JCore and registers a frame processor on
 * the camera view. Each frame is packed into a YUV byte array, cropped to the overlay rectangle
 * measured on the UI thread, and passed to JCore.nextImage. The returned status drives side
 * switching, the overlay stroke colour, the status text and the result or error callbacks, all
 * posted back to the UI thread. Any status other than IN_PROGRESS sets a flag that drops later
 * frames until retry() clears it. start() needs a listener and opens the camera, stop() closes it,
 * and settings survive configuration changes through SavedState.
 */
package kz.galritro.veridoc.sdk.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Path
import android.graphics.Rect
import android.media.Image
import android.os.Parcelable
import android.text.Html
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger
import kz.galritro.veridoc.sdk.R
import kz.galritro.veridoc.sdk.cameraview.frame.FrameProcessor
import kz.galritro.veridoc.sdk.core.recognitionCore as JCore
import kz.galritro.veridoc.sdk.databinding.CameraCaptureComponentLayoutBinding
import kz.galritro.veridoc.sdk.dependency.ICameraCaptureListener
import kz.galritro.veridoc.sdk.model.DocumentSide
import kz.galritro.veridoc.sdk.model.DocumentType
import kz.galritro.veridoc.sdk.model.Language
import kz.galritro.veridoc.sdk.model.RecognitionMode
import kz.galritro.veridoc.sdk.model.RecognitionWarning
import kz.galritro.veridoc.sdk.model.SavedState
import kz.galritro.veridoc.sdk.utils.ResourcesUtils

/**
 * Represents UI component for documents recognition
 */
class CameraCaptureComponent : RelativeLayout {
    /**
     * View binding created in the constructor; every view access in this class goes through it, so
     * it must be inflated before any method that touches the UI runs.
     */
    private lateinit var ui: CameraCaptureComponentLayoutBinding
    /**
     * Guards start() and stop() so the camera is opened and closed only once per capture cycle.
     */
    private var started: Boolean = false
    /**
     * Set on the frame-processing thread when a terminal status arrives and cleared only by
     * retry(); while true, every incoming frame is dropped at the top of the processor.
     */
    private var shouldFrameProcessingBeBlockedByUIThread: Boolean = false
    private var documentType: DocumentType? = null
    /**
     * Changed only by setRecognitionMode under its conditions, or forced to SINGLE_IMAGE by
     * setDocumentType for non-identity types.
     */
    private var recognitionMode: RecognitionMode = RecognitionMode.TWO_SIDED_DOCUMENT
    /**
     * HTML text shown in the status view through Html.fromHtml; built by invalidateStatusLayout or
     * by the status switch in the frame processor.
     */
    private var statusText: String = ""
    /**
     * Updated by the frame processor: FRONT after FINISHED or CROSS_SIDE_CHECK_FAIL, BACK after
     * SUCCESS_FRONT_SIDE; selects the side prompt in two-sided mode.
     */
    private var currentRecognitionSide: DocumentSide = FIRST_SIDE_TO_RECOGNIZE
    /**
     * Filled automatically when the hosting Context implements the interface; start() throws while
     * it is still null.
     */
    private var cameraCaptureListener: ICameraCaptureListener? = null
    private var isAutoDocTypeMode: Boolean = false
    private var isTranslitCheckNeeded: Boolean = false
    private var isGlareCheckNeeded: Boolean = false
    private var isPhotocopyCheckNeeded: Boolean = false
    /**
     * Used for every user-visible string through ResourcesUtils.getLocalizedString, so changing it
     * needs invalidateStatusLayout to refresh the texts.
     */
    private var language: Language = Language.DEFAULT

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // A hosting Context that implements the interface becomes the listener;
        // setCameraCaptureListener can replace it later.
        if (context is ICameraCaptureListener) {
            cameraCaptureListener = context
        }

        val inflater = LayoutInflater.from(context)

        ui = CameraCaptureComponentLayoutBinding.inflate(inflater, this, true)

        // Retake hides the result effect, resets the current scan and unblocks frames, then calls
        // start(), which reopens the camera only if it was stopped.
        ui.retakeButton.setOnClickListener {
            stopResultEffect()
            retry()
            start()
        }

        currentRecognitionSide = FIRST_SIDE_TO_RECOGNIZE;

        invalidateStatusLayout()

        // Additional UI customization
        if (ResourcesUtils.isTablet(resources)) {
            // On tablets the status text gets a fixed height of 30 dp converted to pixels;
            // startResultEffect enlarges it to 45 dp and stopResultEffect sets it back to this
            // value.
            val layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    K_STATUS_TEXTVIEW_HEIGHT_SMALL.toFloat(),
                    resources.displayMetrics
                )
                    .toInt()
            )
            ui.statusTextView.layoutParams = layoutParams

            ui.statusTextView.setBackgroundColor(Color.argb(255, 255, 255, 255))
        }

        // Clears all scan state in the core before the defaults below are applied.
        JCore.resetWholeScan();

        // Trigger default document type initialization
        setDocumentType(DocumentType.IDENTITY_DOCUMENT)

        invalidateStatusLayout()

        adjustMinCandidatesForMFE()

        // Runs last, after the core has been given its document type and candidate settings.
        initFrameProcessor();
    }

    /**
     * Adjust the minimum candidates count for MFE
     * depending on the number of device CPU cores
     */
    private fun adjustMinCandidatesForMFE() {
        // Devices with four or fewer cores get a minimum of 2 candidates; on an 8-core device the
        // call is skipped and the core keeps its own value.
        val cpuCoresCount = Runtime.getRuntime().availableProcessors()
        if (cpuCoresCount <= 4) {
            JCore.setMinCandidatesForMFE(2)
        }
    }

    /**
     * @suppress
     */
    private fun initFrameProcessor() {
        // These locals are captured by the frame processor and persist across frames; the cropping
        // region and rotation angle are set once from the UI thread and then reused for later
        // frames.
        var croppingRegion: Rect? = null
        // Reused for every frame; rewound and its length holder zeroed before each JCore.getPath
        // call.
        val detectionMaskPathForDrawing = Path()
        // -1 marks the angle as not yet taken from a frame.
        var deviceRotationAngle = -1
        val pathLengthHolder = AtomicInteger(0)

        val mCameraView = ui.cameraView
        val frameProcessor = FrameProcessor { frame ->
            if (shouldFrameProcessingBeBlockedByUIThread) return@FrameProcessor

            val dmFrame = frame

            dmFrame.prepare()
            val size = dmFrame.size
            dmFrame.prepare()
            dmFrame.prepare()
            val angle = dmFrame.viewAngle
            val width = size.width
            val height = size.height
            var isSemiPlanar = false
            var data: ByteArray? = null
            var stride = 0
            // Image frames are packed into one array of 1.5 × stride × height bytes, the YUV 4:2:0
            // size; for stride 1280 and height 720 that is 921600 luma bytes and an array of
            // 1382400.
            if (dmFrame.dataType == Image::class.java) {
                dmFrame.prepare()
                val image = dmFrame.data as Image
                val yBuffer = image.planes[0].buffer
                val uBuffer = image.planes[1].buffer
                val vBuffer = image.planes[2].buffer
                val ySize = yBuffer.remaining()
                val uSize = uBuffer.remaining()
                val vSize = vBuffer.remaining()
                stride = image.planes[0].rowStride
                data = ByteArray((1.5 * (stride * height)).toInt())
                // A chroma pixel stride of 2 means interleaved chroma, so the luma plane is
                // followed directly by the V buffer at stride × height and the data is flagged as
                // semi-planar.
                if (image.planes[1].pixelStride == 2) {
                    isSemiPlanar = true
                    yBuffer[data, 0, ySize]
                    vBuffer[data, stride * height, vSize]
                } else {
                    // Planar layout: luma first, then V at stride × height and U at 1.25 × stride
                    // × height; with stride 1280 and height 720, V starts at 921600 and U at
                    // 1152000.
                    yBuffer[data, 0, ySize]
                    vBuffer[data, stride * height, vSize]
                    uBuffer[data, (1.25 * (stride * height)).toInt(), uSize]
                }
            } else {
                // Byte-array frames are passed as they are and treated as semi-planar, with stride
                // left at 0.
                dmFrame.prepare()
                data = dmFrame.data as ByteArray
                isSemiPlanar = true
            }

            val destRotationAngle = angle
            val bData = data

            // The overlay is view state, so the crop rectangle is measured on the UI thread; this
            // frame goes on without waiting, which makes the first frames return at the null check
            // below until the region is ready.
            post {
                // Preparing the cropping region on the UI thread
                val myResources = resources
                if (croppingRegion == null) {
                    // In landscape the frame width and height are passed in order; every other
                    // orientation passes them swapped.
                    croppingRegion = when (myResources.configuration.orientation) {
                        Configuration.ORIENTATION_UNDEFINED -> ui.overlay.getMeasuredOverlayBoundaries(
                            height,
                            width
                        )
                        Configuration.ORIENTATION_PORTRAIT -> ui.overlay.getMeasuredOverlayBoundaries(
                            height,
                            width
                        )
                        Configuration.ORIENTATION_LANDSCAPE -> ui.overlay.getMeasuredOverlayBoundaries(
                            width,
                            height
                        )
                        Configuration.ORIENTATION_SQUARE -> ui.overlay.getMeasuredOverlayBoundaries(
                            height,
                            width
                        )
                        else -> ui.overlay.getMeasuredOverlayBoundaries(height, width)
                    }
                }
                // The rotation angle is taken from the first frame that reaches the UI thread and
                // kept for all later frames.
                if (deviceRotationAngle == -1) {
                    deviceRotationAngle = destRotationAngle
                }
            }

            // Frames are skipped until a non-empty crop region exists, so the core never gets a
            // zero-sized region.
            if (croppingRegion == null || croppingRegion!!.isEmpty) return@FrameProcessor

            // Feeding native processor
            val recognitionStatus = JCore.nextImage(
                bData,
                width,
                height,
                croppingRegion!!.left,
                croppingRegion!!.top,
                croppingRegion!!.right,
                croppingRegion!!.bottom,
                deviceRotationAngle,
                stride,
                isSemiPlanar
            )

            // Blocking happens here, on the processing thread, so frames that arrive before the
            // posted UI work calls stop() are dropped at the top of the processor.
            if (recognitionStatus != RecognitionStatus.IN_PROGRESS) {
                shouldFrameProcessingBeBlockedByUIThread = true
            }

            // Передача логов через слушатель
            for (map in JCore.logs) {
                val logListener = cameraCaptureListener
                if (logListener != null) {
                    logListener.onResultReceived(map)
                }
            }

            // Обновление распознаваемой стороны документа по статусу распознавания
            if (recognitionStatus == RecognitionStatus.FINISHED ||
                recognitionStatus == RecognitionStatus.CROSS_SIDE_CHECK_FAIL)
                currentRecognitionSide = DocumentSide.FRONT
            else if (recognitionStatus == RecognitionStatus.SUCCESS_FRONT_SIDE)
                      currentRecognitionSide = DocumentSide.BACK


            // Getting current mask path
            pathLengthHolder.set(0)
            detectionMaskPathForDrawing.rewind()
            JCore.getPath(detectionMaskPathForDrawing, pathLengthHolder)
            val pathColorCode: Int = if (pathLengthHolder.get() > 0) {
                Color.argb(255, 30, 255, 88)
            } else {
                Color.argb(255, 255, 255, 255)
            }

            // Second hop to the UI thread, where the camera is stopped, the overlay redrawn and
            // the status text chosen from the recognition status.
            post {
                if (recognitionStatus != RecognitionStatus.IN_PROGRESS) {
                    stop()
                }
                ui.overlay.setStrokeColor(pathColorCode)
                ui.overlay.invalidate()


                when (recognitionStatus) {
                    RecognitionStatus.FINISHED -> statusText = ResourcesUtils.getLocalizedString(language, R.string.document_recognized, context)
                    RecognitionStatus.FAILURE -> {
                        statusText = ResourcesUtils.getLocalizedString(language, R.string.document_doesnt_recognized, context)

                        // The generic failure message is replaced only when the core's field
                        // errors map "iin" to "empty_field".
                        val fieldErrors: HashMap<String, String> = JCore.fieldsWithErrors;

                        if (fieldErrors.containsKey("iin") && fieldErrors["iin"] == "empty_field") {
                            statusText = ResourcesUtils.getLocalizedString(language, R.string.iin_not_found, context)
                        }
                    }
                    RecognitionStatus.FIELDS_CHECK_FAIL -> statusText = ResourcesUtils.getLocalizedString(language, R.string.document_doesnt_recognized, context)
                    RecognitionStatus.CROSS_SIDE_CHECK_FAIL -> statusText = ResourcesUtils.getLocalizedString(language, R.string.admin_message_manual_input, context)
                    RecognitionStatus.SHOW_FRONT_FAIL -> statusText = ResourcesUtils.getLocalizedString(language, R.string.admin_document_side_front_message, context)
                    RecognitionStatus.SHOW_BACK_FAIL -> statusText = ResourcesUtils.getLocalizedString(language, R.string.admin_document_side_back_message, context)
                    RecognitionStatus.BLURRY_ERROR -> statusText = ResourcesUtils.getLocalizedString(language, R.string.admin_message_image_is_blurry, context)
                    RecognitionStatus.GLARE_ERROR -> statusText = ResourcesUtils.getLocalizedString(language, R.string.admin_message_document_glare, context)
                    RecognitionStatus.PHOTOCOPY_ERROR -> statusText = ResourcesUtils.getLocalizedString(language, R.string.admin_message_document_photocopy, context)
                    RecognitionStatus.DOCUMENT_NOT_FOUND_ERROR -> statusText = ResourcesUtils.getLocalizedString(language, R.string.admin_message_document_not_found, context)
                    RecognitionStatus.UNDEFINED_ERROR -> statusText = ResourcesUtils.getLocalizedString(language, R.string.something_went_wrong, context)
                    else -> {}
                }
                // Any terminal status shows the result effect and reads the core's extracted
                // results once, before the delayed or immediate callback runs.
                if (recognitionStatus != RecognitionStatus.IN_PROGRESS) {
                    startResultEffect(recognitionStatus)

                    val myResultList = JCore.extractedResults

                    // Success statuses keep the effect on screen for K_RESULT_DISPLAY_TIME (1500
                    // ms); FINISHED then reports the results, while SUCCESS_FRONT_SIDE resets the
                    // scan and restarts the camera so the back side can be captured.
                    if (recognitionStatus == RecognitionStatus.FINISHED ||
                        recognitionStatus == RecognitionStatus.SUCCESS_FRONT_SIDE) {
                        postDelayed({
                            stopResultEffect()
                            if (recognitionStatus == RecognitionStatus.FINISHED) {
                                val captureListener = cameraCaptureListener
                                if (captureListener != null) {
                                    captureListener.onCaptureComplete(myResultList)
                                }
                            } else {
                                retry()
                                start()
                            }
                        }, K_RESULT_DISPLAY_TIME.toLong())
                    } else {
                        // Every other terminal status reports an error at once; the fail icon and
                        // retake button stay visible until the user retakes.
                        val captureListener = cameraCaptureListener
                        if (captureListener != null) {
                            captureListener.onCaptureError(myResultList)
                        }
                    }

                }
            }
        }
        // The controller's frame processing is switched on only when this processor is the first
        // one in the list.
        val frameProcessors = mCameraView.frameProcessors
        frameProcessors.add(frameProcessor)
        if (frameProcessors.size == 1) {
            mCameraView.cameraController.setFrameProcessingEnabled(true)
        }
    }

    /**
     * @suppress
     */
    private fun invalidateStatusLayout() {
        // Single-image mode builds a sentence with the document type name in bold between two
        // localized parts; auto mode always shows the unknown-type name.
        if (recognitionMode != RecognitionMode.TWO_SIDED_DOCUMENT) {
            var documentTypeStringCode = R.string.unknown_document_type
            // Type-to-string mapping: IDENTITY_DOCUMENT, MRZ, PASSPORT and SIM or SIM2 each pick a
            // string; any other type keeps the unknown-type string.
            if (documentType == DocumentType.IDENTITY_DOCUMENT) {
                documentTypeStringCode = R.string.identity_document
            } else if (documentType == DocumentType.MRZ) {
                documentTypeStringCode = R.string.driver_license
            } else if (documentType == DocumentType.PASSPORT) {
                documentTypeStringCode = R.string.passport
            } else if (documentType == DocumentType.SIM || documentType == DocumentType.SIM2) {
                documentTypeStringCode = R.string.sim_card
            }
            if (isAutoDocTypeMode) {
                documentTypeStringCode = R.string.unknown_document_type
            }
            statusText =
                ResourcesUtils.getLocalizedString(language, R.string.single_image_mode_begin_message, context) +
                        " <b>" + ResourcesUtils.getLocalizedString(language, documentTypeStringCode, context) + "</b> " +
                        ResourcesUtils.getLocalizedString(language, R.string.one_of_listed_documents, context);
        } else {
            // Two-sided mode shows only a side prompt: the front or back stage text, or its
            // auto-detect variant when auto mode is on.
            var documentSideStringCode = R.string.stage_front_side
            if (isAutoDocTypeMode) {
                if (currentRecognitionSide == DocumentSide.FRONT) {
                    documentSideStringCode = R.string.stage_auto_detect_front_side
                } else {
                    documentSideStringCode = R.string.stage_auto_detect_back_side
                }
            } else {
                if (currentRecognitionSide != DocumentSide.FRONT) {
                    documentSideStringCode = R.string.stage_back_side
                }
            }
            statusText = ResourcesUtils.getLocalizedString(language, documentSideStringCode, context)
        }

        ui.statusTextView.text = Html.fromHtml(statusText)
        // The retake label is refreshed here too, so a language change reaches it.
        ui.retakeButton.text = ResourcesUtils.getLocalizedString(language, R.string.retry, context)
    }

    /**
     * @suppress
     */
    internal fun startResultEffect(recognitionStatus: RecognitionStatus) {
        // Success shows the success icon and hides the text; any other status shows the fail icon,
        // the status text and the retake button, and on tablets enlarges the text to 45 dp.
        if (recognitionStatus == RecognitionStatus.FINISHED || recognitionStatus == RecognitionStatus.SUCCESS_FRONT_SIDE) {
            ui.statusImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.success))
            ui.statusTextView.visibility = GONE
        } else {
            ui.statusImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.fail))

            if (ResourcesUtils.isTablet(resources)) {
                val layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        K_STATUS_TEXTVIEW_HEIGHT_LARGE.toFloat(),
                        resources.displayMetrics
                    ).toInt()
                )
                ui.statusTextView.layoutParams = layoutParams
            }
            ui.statusTextView.text = Html.fromHtml(statusText)
            ui.retakeButton.visibility = VISIBLE
        }
        ui.statusImageView.visibility = VISIBLE
        ui.overlay.startResultEffect()
        ui.overlay.invalidate()
    }

    /**
     * @suppress
     */
    internal fun stopResultEffect() {
        // Reverses startResultEffect; invalidateStatusLayout rebuilds the prompt, so the text
        // reflects the side the frame processor switched to.
        ui.statusImageView.visibility = INVISIBLE
        ui.retakeButton.visibility = GONE
        ui.overlay.stopResutlsEffect()
        ui.overlay.invalidate()
        if (ResourcesUtils.isTablet(resources)) {
            val layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    K_STATUS_TEXTVIEW_HEIGHT_SMALL.toFloat(),
                    resources.displayMetrics
                ).toInt()
            )
            ui.statusTextView.layoutParams = layoutParams
        }
        invalidateStatusLayout()
        ui.statusTextView.visibility = VISIBLE
    }

    /**
     * @suppress
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        // Order matters: setDocumentType may force SINGLE_IMAGE and clears auto mode, so
        // setRecognitionMode then applies only for IDENTITY_DOCUMENT, and setAutoDocTypeMode comes
        // last to restore the saved flag; null saved type or mode throws.
        val ss = state as SavedState
        super.onRestoreInstanceState(ss.superState)

        // Setting component state
        setDocumentType(ss.documentType!!)
        setRecognitionMode(ss.recognitionMode!!)
        setIsTranslitCheckNeeded(ss.isTranslitCheckNeeded)
        setIsGlareCheckNeeded(ss.isGlareCheckNeeded)
        setIsPhotocopyCheckNeeded(ss.isPhotocopyCheckNeeded)
        setAutoDocTypeMode(ss.isAutoDocTypeMode)
    }

    /**
     * @suppress
     */
    override fun onSaveInstanceState(): Parcelable {
        // Only the type, mode and check flags are saved; language, listener and scan progress are
        // not.
        val superState = super.onSaveInstanceState()

        val ss = SavedState(superState)
        ss.documentType = documentType
        ss.recognitionMode = recognitionMode
        ss.isTranslitCheckNeeded = isTranslitCheckNeeded
        ss.isGlareCheckNeeded = isGlareCheckNeeded
        ss.isPhotocopyCheckNeeded = isPhotocopyCheckNeeded
        ss.isAutoDocTypeMode = isAutoDocTypeMode

        return ss
    }

    /**
     * Retries documents recognition
     */
    fun retry() {
        // Resets only the current scan in the core, not the whole scan, and unblocks frame
        // processing; it does not open or close the camera.
        JCore.resetCurrentScan()
        shouldFrameProcessingBeBlockedByUIThread = false
    }

    /**
     * Sets auto document type detection mode
     */
    fun setAutoDocTypeMode(isAutoDocTypeMode: Boolean) {
        // The core is updated first, then the local flag that the status text depends on.
        JCore.setAutoDocTypeMode(isAutoDocTypeMode)
        this.isAutoDocTypeMode = isAutoDocTypeMode
        invalidateStatusLayout()
    }

    /**
     * Sets cameraCaptureListener to receive component events
     */
    fun setCameraCaptureListener(captureListener: ICameraCaptureListener) {
        this.cameraCaptureListener = captureListener
    }

    /**
     * Sets document type for recognition
     */
    fun setDocumentType(doc_type: DocumentType) {
        // Besides storing the type, this forces SINGLE_IMAGE for any non-identity type, turns auto
        // mode off and recomputes the overlay geometry after layout.
        documentType = doc_type
        JCore.setDocumentType(doc_type)
        if (documentType != DocumentType.IDENTITY_DOCUMENT) {
            recognitionMode = RecognitionMode.SINGLE_IMAGE
        }
        setAutoDocTypeMode(false)
        invalidateStatusLayout()

        // Posted so the camera and status views have measured sizes. Example, portrait 1080×1920
        // with a 90 px status view: top margin 0.03, width 0.94 × 0.5625 = 0.52875, divided by
        // 1.42 gives 0.37236; status 0.046875; left (1 − 0.37236 − 0.046875) / 2 = 0.29038; right
        // 1 − 0.29038 − 0.37236 = 0.33726.
        post {
            val mCameraWidth = ui.cameraView.width.toFloat()
            val mCameraHeight = ui.cameraView.height.toFloat()

            val status_height = ui.statusTextView.height
            val status_height_in_proportion = status_height.toFloat() / mCameraHeight

            var top_margin_in_proportion = 0.03f
            val orientation = resources.configuration.orientation
            // Landscape uses a top margin of 0.2; every other orientation uses 0.03, and the
            // bottom margin matches it.
            when (orientation) {
                Configuration.ORIENTATION_UNDEFINED -> top_margin_in_proportion = 0.03f
                Configuration.ORIENTATION_PORTRAIT -> top_margin_in_proportion = 0.03f
                Configuration.ORIENTATION_LANDSCAPE -> top_margin_in_proportion = 0.2f
                Configuration.ORIENTATION_SQUARE -> top_margin_in_proportion = 0.03f
                else -> top_margin_in_proportion = 0.03f
            }
            val bottom_margin_in_proportion = top_margin_in_proportion
            var overlay_width_in_proportion = (1f - top_margin_in_proportion - bottom_margin_in_proportion) * (mCameraWidth / mCameraHeight)
            val id_aspect_ratio: Float
            id_aspect_ratio = 1.42f
            overlay_width_in_proportion /= id_aspect_ratio
            val overlay_height_in_proportion = overlay_width_in_proportion
            val left_margin_in_proportion =
                (1f - overlay_width_in_proportion - status_height_in_proportion) / 2
            val right_margin_in_proportion = 1f - left_margin_in_proportion - overlay_height_in_proportion


            ui.overlay.setUpOverlayBoundaries(
                mCameraWidth.toInt(),
                mCameraHeight.toInt(),
                top_margin_in_proportion,
                left_margin_in_proportion,
                bottom_margin_in_proportion,
                right_margin_in_proportion
            )

            val myRect = ui.overlay.boundaryRect
            val myRectBottom = myRect.bottom

            // Настройка UI status layout
            if (!ResourcesUtils.isTablet(resources)) {
                val top_margin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    resources.displayMetrics
                ).toInt()
                val statusLayout = ui.statusLayout
                val lp = statusLayout.layoutParams as FrameLayout.LayoutParams
                lp.gravity = Gravity.TOP
                lp.setMargins(
                    lp.leftMargin,
                    myRectBottom + top_margin,
                    lp.rightMargin,
                    lp.bottomMargin
                )
                statusLayout.layoutParams = lp
            }

            // Настройка UI status image
            val myRectHeight = myRect.top + myRect.bottom
            val mid = myRectHeight / 2
            val statusImageView = ui.statusImageView
            val lp = statusImageView.layoutParams as FrameLayout.LayoutParams
            lp.setMargins(
                lp.leftMargin,
                mid - statusImageView.height / 2,
                lp.rightMargin,
                lp.bottomMargin
            )
            statusImageView.layoutParams = lp

            ui.overlay.invalidate()
        }
    }

    /**
     * Sets if checking for glaring in photo is needed
     */
    fun setIsGlareCheckNeeded(isGlareCheckNeeded: Boolean) {
        this.isGlareCheckNeeded = isGlareCheckNeeded
        JCore.setIsGlareCheckNeeded(isGlareCheckNeeded)
    }

    /**
     * Sets if checking for photocopying is needed
     */
    fun setIsPhotocopyCheckNeeded(isCheckNeeded: Boolean) {
        isPhotocopyCheckNeeded = isCheckNeeded
        JCore.setIsPhotocopyCheckNeeded(isCheckNeeded)
    }

    /**
     * Sets if transliteration needed
     */
    fun setIsTranslitCheckNeeded(isTranslitCheckNeeded: Boolean) {
        this.isTranslitCheckNeeded = isTranslitCheckNeeded
        JCore.setIsTranslitCheckNeeded(isTranslitCheckNeeded)
    }

    /**
     * Sets the language of the component texts
     */
    fun setLanguage(language: Language) {
        this.language = language
        invalidateStatusLayout()
    }

    /**
     * Sets the recognition mode
     */
    fun setRecognitionMode(recognitionMode: RecognitionMode) {
        // Ignored unless the type is IDENTITY_DOCUMENT or auto mode is on, so other types stay in
        // SINGLE_IMAGE.
        if (documentType == DocumentType.IDENTITY_DOCUMENT || isAutoDocTypeMode) {
            this.recognitionMode = recognitionMode
            JCore.setRecognitionMode(recognitionMode)
        }
    }

    /**
     * Starts documents capture
     */
    fun start() {
        // Throws if no listener is set; clears a showing result effect, and opens the camera only
        // when not already started, resetting the scan first.
        if (cameraCaptureListener == null)
            throw RuntimeException("CameraCaptureListener was not set!")

        if (ui.overlay.getIsShowingResult()) {
            stopResultEffect()
        }
        if (!started) {
            started = true
            retry()
            ui.cameraView.open()
        }
    }

    /**
     * Stops documents capture
     */
    fun stop() {
        // Closes the camera only if it was started, so repeated calls are harmless.
        if (started) {
            started = false
            ui.cameraView.close()
        }
    }

    /**
     * Frees up component resources
     */
    fun destroy() {
        // Releases the camera view's resources.
        ui.cameraView.destroy()
    }

    /**
     * Returns invalid fields and their errors
     */
    fun getFieldsWithErrors(): HashMap<String, String> {
        // Returns the core's map as it is, without copying.
        return JCore.fieldsWithErrors;
    }

    /**
     * Returns the recognition warnings
     */
    fun getRecognitionWarnings(): ArrayList<RecognitionWarning> {
        return JCore.recognitionWarnings;
    }

    /**
     * @suppress
     */
    companion object {

        private val TAG = CameraCaptureComponent::class.simpleName
        private val FIRST_SIDE_TO_RECOGNIZE = DocumentSide.FRONT
        /**
         * Milliseconds a success result stays on screen before the next step.
         */
        private const val K_RESULT_DISPLAY_TIME = 1500

        /**
         * Height in dp, converted to pixels where used; the large value applies while a failure is
         * shown on tablets.
         */
        const val K_STATUS_TEXTVIEW_HEIGHT_SMALL = 30
        private const val K_STATUS_TEXTVIEW_HEIGHT_LARGE = 45
    }
}
