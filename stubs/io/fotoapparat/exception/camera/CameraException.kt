// Stands in for the Fotoapparat camera library (no registry serves it): a camera with no device
// behind it that lets the liveness SDK's code run; frames reach the frame processor only if
// something feeds them.
package io.fotoapparat.exception.camera

open class CameraException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)

class UnavailableSurfaceException : CameraException("No preview surface became available.")
