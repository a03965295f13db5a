// Stands in for the Fotoapparat camera library (no registry serves it): a camera with no device
// behind it that lets the liveness SDK's code run; frames reach the frame processor only if
// something feeds them.
package io.fotoapparat.view

import android.graphics.SurfaceTexture

sealed class Preview {
    class Texture(val surfaceTexture: SurfaceTexture) : Preview()
}
