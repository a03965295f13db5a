// Stands in for the document-recognition SDK's native library (libnative-lib.so, not in the tree):
// JCore's `external` declarations stay as they are; the component reaches them through
// `recognitionCore`, which is JCore itself when its library is linked and otherwise a plain
// stand-in that "recognises" a document after a few frames (camera frames in, a result out).
package kz.galritro.veridoc.sdk.core

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Path
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.util.concurrent.atomic.AtomicInteger
import kz.galritro.veridoc.sdk.model.DocumentType
import kz.galritro.veridoc.sdk.model.RecognitionMode
import kz.galritro.veridoc.sdk.model.RecognitionWarning
import kz.galritro.veridoc.sdk.ui.RecognitionStatus

interface RecognitionCore {
    fun setMinCandidatesForMFE(minValue: Int)
    fun resetCurrentScan()
    fun resetWholeScan()
    fun setRecognitionMode(recognitionMode: RecognitionMode)
    fun setAutoDocTypeMode(isAutoDocTypeMode: Boolean)
    fun setDocumentType(documentType: DocumentType)
    fun setIsTranslitCheckNeeded(isCheckNeeded: Boolean)
    fun setIsGlareCheckNeeded(isCheckNeeded: Boolean)
    fun setIsPhotocopyCheckNeeded(isCheckNeeded: Boolean)
    fun getPath(path: Path, length: AtomicInteger)
    fun nextImage(
        data: ByteArray?, cols: Int, rows: Int, left: Int, top: Int, right: Int, bottom: Int,
        angle: Int, rowStrideOfY: Int, isNv21: Boolean
    ): RecognitionStatus
    val extractedResults: HashMap<String, String>
    val fieldsWithErrors: HashMap<String, String>
    val recognitionWarnings: ArrayList<RecognitionWarning>
    val logs: ArrayList<HashMap<String, String>>
}

/** JCore when its native library links (probed once with resetWholeScan), else the stand-in. */
val recognitionCore: RecognitionCore by lazy {
    try {
        JCore.resetWholeScan()
        NativeRecognitionCore
    } catch (e: UnsatisfiedLinkError) {
        JCoreStandIn
    }
}

private object NativeRecognitionCore : RecognitionCore {
    override fun setMinCandidatesForMFE(minValue: Int) = JCore.setMinCandidatesForMFE(minValue)
    override fun resetCurrentScan() = JCore.resetCurrentScan()
    override fun resetWholeScan() = JCore.resetWholeScan()
    override fun setRecognitionMode(recognitionMode: RecognitionMode) = JCore.setRecognitionMode(recognitionMode)
    override fun setAutoDocTypeMode(isAutoDocTypeMode: Boolean) = JCore.setAutoDocTypeMode(isAutoDocTypeMode)
    override fun setDocumentType(documentType: DocumentType) = JCore.setDocumentType(documentType)
    override fun setIsTranslitCheckNeeded(isCheckNeeded: Boolean) = JCore.setIsTranslitCheckNeeded(isCheckNeeded)
    override fun setIsGlareCheckNeeded(isCheckNeeded: Boolean) = JCore.setIsGlareCheckNeeded(isCheckNeeded)
    override fun setIsPhotocopyCheckNeeded(isCheckNeeded: Boolean) = JCore.setIsPhotocopyCheckNeeded(isCheckNeeded)
    override fun getPath(path: Path, length: AtomicInteger) = JCore.getPath(path, length)
    override fun nextImage(
        data: ByteArray?, cols: Int, rows: Int, left: Int, top: Int, right: Int, bottom: Int,
        angle: Int, rowStrideOfY: Int, isNv21: Boolean
    ) = JCore.nextImage(data!!, cols, rows, left, top, right, bottom, angle, rowStrideOfY, isNv21)
    override val extractedResults get() = JCore.extractedResults
    override val fieldsWithErrors get() = JCore.fieldsWithErrors
    override val recognitionWarnings get() = JCore.recognitionWarnings
    override val logs get() = JCore.logs
}

/**
 * Reads nothing from the pictures: after [FRAMES_PER_SIDE] frames of one side it reports that
 * side recognised, and once all sides are done it hands out [recognizedFields] with the frames
 * that the sides were read from.
 */
object JCoreStandIn : RecognitionCore {
    const val FRAMES_PER_SIDE = 3

    /**
     * What the stand-in "reads" from every document, dates as ddMMyyyy (as the app parses them);
     * doc_type is added from the chosen type, as the code that the app names (1 ID card, 29 passport).
     */
    val recognizedFields = hashMapOf(
        "last_name" to "TESTOV",
        "first_name" to "TEST",
        "middle_name" to "",
        "birth_date" to "01011990",
        "id_number" to "000000000",
        "iin" to "900101000000",
        "issuer" to "TEST ISSUER",
        "issue_date" to "01012020"
    )

    private var documentType = DocumentType.IDENTITY_DOCUMENT
    private var recognitionMode = RecognitionMode.TWO_SIDED_DOCUMENT
    private var frontDone = false
    private var front: String? = null
    private var frames = 0
    private var results = HashMap<String, String>()

    override fun setMinCandidatesForMFE(minValue: Int) {}
    override fun resetCurrentScan() {
        frames = 0
    }
    override fun resetWholeScan() {
        frames = 0
        frontDone = false
        front = null
        results = HashMap()
    }
    override fun setRecognitionMode(recognitionMode: RecognitionMode) {
        this.recognitionMode = recognitionMode
    }
    override fun setAutoDocTypeMode(isAutoDocTypeMode: Boolean) {}
    override fun setDocumentType(documentType: DocumentType) {
        this.documentType = documentType
        // one image for a document with one side (all but the ID card), as CameraCaptureComponent sets it
        if (documentType != DocumentType.IDENTITY_DOCUMENT) recognitionMode = RecognitionMode.SINGLE_IMAGE
    }
    override fun setIsTranslitCheckNeeded(isCheckNeeded: Boolean) {}
    override fun setIsGlareCheckNeeded(isCheckNeeded: Boolean) {}
    override fun setIsPhotocopyCheckNeeded(isCheckNeeded: Boolean) {}
    override fun getPath(path: Path, length: AtomicInteger) {
        length.set(0)
    }

    override fun nextImage(
        data: ByteArray?, cols: Int, rows: Int, left: Int, top: Int, right: Int, bottom: Int,
        angle: Int, rowStrideOfY: Int, isNv21: Boolean
    ): RecognitionStatus {
        if (++frames < FRAMES_PER_SIDE) return RecognitionStatus.IN_PROGRESS
        val picture = picture(data, cols, rows, angle, rowStrideOfY)
        if (recognitionMode == RecognitionMode.TWO_SIDED_DOCUMENT && !frontDone) {
            frontDone = true
            front = picture
            return RecognitionStatus.SUCCESS_FRONT_SIDE
        }
        frontDone = false
        results = HashMap(recognizedFields).apply {
            put("doc_type", mapOf(DocumentType.IDENTITY_DOCUMENT to "1", DocumentType.PASSPORT to "29")[documentType] ?: documentType.name)
            // the pictures of the document: the frame that each side was read from
            if (recognitionMode == RecognitionMode.TWO_SIDED_DOCUMENT) {
                front?.let { put("original_image_front", it) }
                picture?.let { put("original_image_back", it) }
            } else {
                picture?.let { put("original_image", it) }
            }
        }
        return RecognitionStatus.FINISHED
    }

    /** The frame in grey (its luma plane, rows of [stride] bytes), turned upright by [angle], as Base64 JPEG. */
    private fun picture(data: ByteArray?, cols: Int, rows: Int, angle: Int, stride: Int): String? {
        val rowStride = if (stride > 0) stride else cols
        val bytes = data?.takeIf { cols > 0 && rows > 0 && it.size >= rowStride * (rows - 1) + cols } ?: return null
        val grey = IntArray(cols * rows) { (bytes[it / cols * rowStride + it % cols].toInt() and 0xff) * 0x010101 or (0xff shl 24) }
        val frame = Bitmap.createBitmap(grey, cols, rows, Bitmap.Config.ARGB_8888)
        val upright = Bitmap.createBitmap(frame, 0, 0, cols, rows, Matrix().apply { postRotate(angle.toFloat()) }, true)
        val jpeg = ByteArrayOutputStream().also { upright.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        return Base64.encodeToString(jpeg, Base64.NO_WRAP)
    }

    override val extractedResults: HashMap<String, String> get() = HashMap(results)
    override val fieldsWithErrors: HashMap<String, String> get() = HashMap()
    override val recognitionWarnings: ArrayList<RecognitionWarning> get() = ArrayList()
    override val logs: ArrayList<HashMap<String, String>> get() = ArrayList()
}
