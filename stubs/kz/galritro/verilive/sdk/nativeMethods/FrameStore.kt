// Stands in for the liveness SDK's native library (not in the tree): NativeMethod's `external`
// declarations stay as they are; the SDK reaches them through `frameStore`, which is NativeMethod
// itself when its library is linked and otherwise a plain stand-in that keeps frames as JPEG files
// (camera frames in, frame cuts and a best frame out).
package kz.galritro.verilive.sdk.nativeMethods

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File

interface FrameStore {
    fun JGetBestFrame(maxWidth: Int, maxHeight: Int): String?
    fun JSaveNewFrame(bytes: ByteArray?, cols: Int, rows: Int, rotation: Int, pathToDir: String?)
    fun JSaveFrameCut(name: String?, isPrev: Int, roiWidth: Int, roiLeft: Int, roiRight: Int, roiTop: Int, roiBottom: Int)
}

/** NativeMethod when its native library links (probed once with JGetBestFrame), else the stand-in. */
val frameStore: FrameStore by lazy {
    try {
        NativeMethod.JGetBestFrame(0, 0)
        NativeFrameStore
    } catch (e: UnsatisfiedLinkError) {
        NativeMethodStandIn
    }
}

private object NativeFrameStore : FrameStore {
    override fun JGetBestFrame(maxWidth: Int, maxHeight: Int) = NativeMethod.JGetBestFrame(maxWidth, maxHeight)
    override fun JSaveNewFrame(bytes: ByteArray?, cols: Int, rows: Int, rotation: Int, pathToDir: String?) =
        NativeMethod.JSaveNewFrame(bytes, cols, rows, rotation, pathToDir)
    override fun JSaveFrameCut(name: String?, isPrev: Int, roiWidth: Int, roiLeft: Int, roiRight: Int, roiTop: Int, roiBottom: Int) =
        NativeMethod.JSaveFrameCut(name, isPrev, roiWidth, roiLeft, roiRight, roiTop, roiBottom)
}

/**
 * Keeps the current and the previous frame (NV21 in grey, turned upright) and writes them and their cuts
 * as "<dir><name>.jpeg"; the last cut named "best_frame" is the best frame.
 */
object NativeMethodStandIn : FrameStore {
    private var directory = ""
    private var current: Bitmap? = null
    private var previous: Bitmap? = null

    override fun JSaveNewFrame(bytes: ByteArray?, cols: Int, rows: Int, rotation: Int, pathToDir: String?) {
        directory = pathToDir ?: directory
        val data = bytes?.takeIf { it.size >= cols * rows } ?: return
        // the frame in grey, from its luma plane (the first cols * rows bytes of NV21)
        val grey = IntArray(cols * rows) { (data[it].toInt() and 0xff) * 0x010101 or (0xff shl 24) }
        val bitmap = Bitmap.createBitmap(grey, cols, rows, Bitmap.Config.ARGB_8888)
        previous = current
        current = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(rotation.toFloat()) }, true)
        save(current!!, "cur")
    }

    override fun JSaveFrameCut(name: String?, isPrev: Int, roiWidth: Int, roiLeft: Int, roiRight: Int, roiTop: Int, roiBottom: Int) {
        val source = (if (isPrev != 0) previous else current) ?: return
        val left = roiLeft.coerceIn(0, source.width - 1)
        val top = roiTop.coerceIn(0, source.height - 1)
        val width = (roiRight.coerceAtMost(source.width) - left).coerceAtLeast(1)
        val height = (roiBottom.coerceAtMost(source.height) - top).coerceAtLeast(1)
        var cut = Bitmap.createBitmap(source, left, top, width, height)
        if (roiWidth > 0 && roiWidth != width) {
            cut = Bitmap.createScaledBitmap(cut, roiWidth, (height * roiWidth.toFloat() / width).toInt().coerceAtLeast(1), true)
        }
        save(cut, name ?: return)
    }

    override fun JGetBestFrame(maxWidth: Int, maxHeight: Int): String? {
        val file = File("${directory}best_frame.jpeg")
        var bitmap = (if (file.exists()) BitmapFactory.decodeFile(file.path) else current) ?: return null
        if (maxWidth > 0 && maxHeight > 0 && (bitmap.width > maxWidth || bitmap.height > maxHeight)) {
            val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
            bitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        }
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    private fun save(bitmap: Bitmap, name: String) {
        if (directory.isEmpty()) return
        File("$directory$name.jpeg").outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }
}
