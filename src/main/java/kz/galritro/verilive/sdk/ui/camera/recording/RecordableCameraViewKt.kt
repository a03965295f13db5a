/*
 * Sizes and places every child of a ViewGroup so the camera preview keeps its aspect ratio within
 * the measured bounds. layoutTextureView chooses between filling the view with cropping
 * (CenterCrop) and fitting wholly inside with margins (CenterInside); a null or other input lays
 * out nothing. Both modes compute one uniform scale and a centred rectangle, and give that
 * rectangle to each child.
 */
@file:JvmName("RecordableCameraViewKt")

package kz.galritro.verilive.sdk.ui.camera.recording

import android.graphics.Rect
import android.view.ViewGroup
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.parameter.ScaleType
import kotlin.math.max
import kotlin.math.min

private fun ViewGroup.centerCrop(resolution: Resolution) {
    // For example, view 1000x2000 and preview 2000x1000 give scale 2, camera 4000x2000, xOff 3000
    // and rect (-1500, 0, 2500, 2000).
    val scale = maxOf(
        measuredWidth / resolution.width.toFloat(),
        measuredHeight / resolution.height.toFloat()
    )
    val cameraWidth = (resolution.width * scale).toInt()
    val cameraHeight = (resolution.height * scale).toInt()
    val xOff = max(0, cameraWidth - measuredWidth)
    val yOff = max(0, cameraHeight - measuredHeight)
    val cameraRect = Rect(
        -xOff / 2, -yOff / 2,
        cameraWidth - xOff / 2, cameraHeight - yOff / 2
    )

    layoutChildrenAt(cameraRect)
}

private fun ViewGroup.centerInside(resolution: Resolution) {
    // With the same sizes, scale 0.5 gives 1000x500, yOff 1500 and rect (0, 750, 1000, 1250).
    val scale = min(
        measuredWidth / resolution.width.toFloat(),
        measuredHeight / resolution.height.toFloat()
    )
    val cameraWidth = (resolution.width * scale).toInt()
    val cameraHeight = (resolution.height * scale).toInt()
    val xOff = max(0, measuredWidth - cameraWidth)
    val yOff = max(0, measuredHeight - cameraHeight)
    val cameraRect = Rect(
        xOff / 2, yOff / 2,
        cameraWidth + xOff / 2, cameraHeight + yOff / 2
    )

    layoutChildrenAt(cameraRect)
}

private fun ViewGroup.layoutChildrenAt(cameraRect: Rect) {
    (0 until childCount).forEach { i ->
        getChildAt(i).layout(cameraRect.left, cameraRect.top, cameraRect.right, cameraRect.bottom)
    }
}

internal fun ViewGroup.layoutTextureView(
    previewResolution: Resolution?,
    scaleType: ScaleType?,
) = when (scaleType) {
    ScaleType.CenterCrop -> previewResolution?.let { centerCrop(it) }
    ScaleType.CenterInside -> previewResolution?.let { centerInside(it) }
    else -> null
}
