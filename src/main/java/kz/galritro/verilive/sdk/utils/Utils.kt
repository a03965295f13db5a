package kz.galritro.verilive.sdk.utils

import io.fotoapparat.preview.Frame
import kz.galritro.verilive.sdk.data.verification.entities.FrameCut
import kz.galritro.verilive.sdk.domain.config.BestFrame
import kz.galritro.verilive.sdk.nativeMethods.frameStore as NativeMethod

/**
 * Bridges frames and frame cuts to the native frame store.
 */
object Utils {

    /**
     * Hands the frame to the native store, which writes it into [saveDirectory].
     */
    fun saveNewFrame(frame: Frame, saveDirectory: String) {
        NativeMethod.JSaveNewFrame(
            frame.image,
            frame.size.width,
            frame.size.height,
            frame.rotation.toInt(),
            saveDirectory
        )
    }

    /**
     * Cuts the relative region of [frameCut] out of the stored frame: horizontal bounds scale with
     * the frame height, vertical ones with its width (the stored frame is turned).
     */
    fun saveFrameCut(frame: Frame, frameCut: FrameCut, previous: Boolean) {
        saveFrameCut(
            frameCut.copy(
                roiLeft = frameCut.roiLeft * frame.size.height,
                roiRight = frameCut.roiRight * frame.size.height,
                roiTop = frameCut.roiTop * frame.size.width,
                roiBottom = frameCut.roiBottom * frame.size.width
            ),
            previous
        )
    }

    /**
     * Cuts the region of [frameCut], given in pixels, out of the stored frame ([isFrameCut]: out
     * of the previous one) and saves it under the cut's file name.
     */
    fun saveFrameCut(frameCut: FrameCut, isFrameCut: Boolean) {
        NativeMethod.JSaveFrameCut(
            frameCut.fileName,
            if (isFrameCut) 1 else 0,
            frameCut.roiWidth,
            frameCut.roiLeft.toInt(),
            frameCut.roiRight.toInt(),
            frameCut.roiTop.toInt(),
            frameCut.roiBottom.toInt()
        )
    }

    /**
     * The best frame, at most maxWidth x maxHeight, Base64-encoded; null if there is none.
     */
    fun getBestFrame(bestFrame: BestFrame): String? =
        NativeMethod.JGetBestFrame(bestFrame.maxWidth, bestFrame.maxHeight)
}
