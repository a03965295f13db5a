/*
 * Exposes the native recognition engine to Kotlin through external members on a single object that
 * holds no Kotlin state of its own. Callers push in settings such as mode, document type and the
 * translit, glare and photocopy checks. They then feed camera frames to nextImage one at a time
 * and read results back through the native getters.
 */
package kz.galritro.veridoc.sdk.core

import android.graphics.Path

import java.util.concurrent.atomic.AtomicInteger

import kz.galritro.veridoc.sdk.model.DocumentType
import kz.galritro.veridoc.sdk.model.RecognitionMode
import kz.galritro.veridoc.sdk.model.RecognitionWarning
import kz.galritro.veridoc.sdk.ui.RecognitionStatus

object JCore {
    @JvmStatic
    external fun setMinCandidatesForMFE(minValue: Int)

    @JvmStatic
    external fun resetCurrentScan()

    @JvmStatic
    external fun resetWholeScan()

    @JvmStatic
    external fun setRecognitionMode(recognitionMode: RecognitionMode)

    @JvmStatic
    external fun setAutoDocTypeMode(isAutoDocTypeMode: Boolean)

    @JvmStatic
    external fun setDocumentType(documentType: DocumentType)

    @JvmStatic
    external fun setIsTranslitCheckNeeded(isCheckNeeded: Boolean)

    @JvmStatic
    external fun setIsGlareCheckNeeded(isCheckNeeded: Boolean)

    @JvmStatic
    external fun setIsPhotocopyCheckNeeded(isCheckNeeded: Boolean)

    /**
     * Returns nothing, so any result can only come back through the Path and AtomicInteger that
     * the caller passes in.
     */
    @JvmStatic
    external fun getPath(path: Path, length: AtomicInteger)

    /**
     * Takes one frame as raw bytes sized cols by rows, a crop rectangle given by left, top, right
     * and bottom, a rotation angle and the Y plane row stride. isNv21 states whether data is in
     * NV21 layout.
     */
    @JvmStatic
    external fun nextImage(
        data: ByteArray,
        cols: Int,
        rows: Int,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        angle: Int,
        rowStrideOfY: Int,
        isNv21: Boolean
    ): RecognitionStatus

    @get:JvmStatic
    val extractedResults: HashMap<String, String> external get

    @get:JvmStatic
    val fieldsWithErrors: HashMap<String, String> external get

    @get:JvmStatic
    val recognitionWarnings: ArrayList<RecognitionWarning> external get

    @get:JvmStatic
    val logs: ArrayList<HashMap<String, String>> external get
}
