// Stands in for the Fotoapparat camera library (no registry serves it): a camera with no device
// behind it that lets the liveness SDK's code run; frames reach the frame processor only if
// something feeds them.
package io.fotoapparat.view

import io.fotoapparat.parameter.Resolution
import io.fotoapparat.parameter.ScaleType

interface CameraRenderer {
    fun setScaleType(scaleType: ScaleType)
    fun setPreviewResolution(resolution: Resolution)
    fun getPreview(): Preview
}
