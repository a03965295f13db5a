/*
 * Helpers for saving frame cuts and mapping them to image paths, turning a failed OkHttp response
 * into an exception, creating a directory under external app storage, and fitting a ViewGroup's
 * children to an aspect ratio. Both fitting functions lay out every child in one centered
 * rectangle whose height is its width times aspectRatio. They differ only in picking the larger or
 * the smaller candidate width.
 */
package kz.galritro.verilive.sdk.utils

import android.content.Context
import android.graphics.Rect
import android.view.ViewGroup

import io.fotoapparat.preview.Frame

import java.io.File

import kz.galritro.verilive.sdk.data.verification.entities.FrameCut
import kz.galritro.verilive.sdk.domain.ServerResponseException
import kz.galritro.verilive.sdk.ui.entities.ScaleType

import okhttp3.Response

internal fun applyFrameCuts(
    midCuts: Array<FrameCut>,
    frame: Frame,
    fileProvider: FileProvider,
    isPrevious: Boolean
): Map<String, String> {
    // Each cut is written through Utils.saveFrameCut and mapped from its fileName to the absolute
    // image path; when two cuts share a fileName, the later path replaces the earlier one in the
    // map.
    return midCuts.associateBy(
        keySelector = { it.fileName },
        valueTransform = { frameCut ->
            Utils.saveFrameCut(frame, frameCut, isPrevious)
            fileProvider.absoluteImagePath(frameCut.fileName)
        }
    )
}

fun Response.getOrException(): Response {
    return if (isSuccessful) {
        this
    } else {
        // The response is closed before throwing, so the caller receives no open body to release.
        close()
        throw ServerResponseException(
            "$code : $message",
            null
        )
    }
}

internal fun Context.createExternalDir(dirName: String): String {
    return getExternalFilesDir(null)
        ?.absolutePath
        .let { "$it/$dirName/" }
        .also { File(it).mkdir() }
}

internal fun ViewGroup.applyAspect(
    aspectRatio: Float,
    scaleType: ScaleType
) {
    when (scaleType) {
        ScaleType.CenterInside -> centerInside(aspectRatio)
        ScaleType.CenterCrop -> centerCrop(aspectRatio)
    }
}

internal fun ViewGroup.centerCrop(aspectRatio: Float) {
    fun calculateScaleForCrop(): Float {
        // Example: in a 1000x1200 view with aspectRatio 1.5, the candidates are 800 and 1000; crop
        // takes 1000, giving 1000x1500 children at (0,-150,1000,1350), overflowing top and bottom.
        val (innerWidth, innerHeight) = height / aspectRatio to width
        return maxOf(innerWidth, innerHeight.toFloat()) / width
    }

    val scale = calculateScaleForCrop()
    val scaledWidth = (width * scale).toInt()
    val (calculatedMarginX, calculatedMarginY) =
        (width - scaledWidth) to (height - (scaledWidth * aspectRatio).toInt())
    val (distanceX, distanceY) = (calculatedMarginX / 2) to (calculatedMarginY / 2)

    val croppedRect = Rect(
        distanceX,
        distanceY,
        width + calculatedMarginX / -2,
        height + calculatedMarginY / -2
    )
    for (i in 0 until childCount) {
        getChildAt(i).layout(
            croppedRect.left,
            croppedRect.top,
            croppedRect.right,
            croppedRect.bottom
        )
    }
}

internal fun ViewGroup.centerInside(aspectRatio: Float) {
    fun calculateScaleForInside(): Float {
        // The same 1000x1200 view takes 800 here, so the children are laid out 800x1200 at
        // (100,0,900,1200), with 100 px free on each side.
        val (innerWidth, innerHeight) = height / aspectRatio to width
        return minOf(innerWidth, innerHeight.toFloat()) / width
    }

    val scale = calculateScaleForInside()
    val scaledWidth = (width * scale).toInt()
    val (calculatedMarginX, calculatedMarginY) =
        (width - scaledWidth) to (height - (scaledWidth * aspectRatio).toInt())
    val (distanceX, distanceY) = (calculatedMarginX / 2) to (calculatedMarginY / 2)

    val croppedRect = Rect(
        distanceX,
        distanceY,
        width + calculatedMarginX / -2,
        height + calculatedMarginY / -2
    )
    for (i in 0 until childCount) {
        getChildAt(i).layout(
            croppedRect.left,
            croppedRect.top,
            croppedRect.right,
            croppedRect.bottom
        )
    }
}
