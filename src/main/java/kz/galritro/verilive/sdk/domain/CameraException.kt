/*
 * Unchecked SDK exception for camera failures that can be built from the fotoapparat camera
 * exception.
 */
package kz.galritro.verilive.sdk.domain

class CameraException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {

    companion object {

        fun from(exception: io.fotoapparat.exception.camera.CameraException): CameraException {
            // Passes on the source's cause, not the source exception itself.
            return CameraException(exception.message, exception.cause)
        }
    }
}
