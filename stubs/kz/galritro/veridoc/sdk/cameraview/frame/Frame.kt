// Stands in for the camera view bundled in the document-recognition SDK (package
// kz.galritro.veridoc.sdk.cameraview, absent from the tree): a camera with no device behind it that
// lets the SDK's code run; frames reach the frame processors only if something feeds them.
package kz.galritro.veridoc.sdk.cameraview.frame

import android.util.Size

/**
 * One preview frame: [data] is a ByteArray (NV21) or an android.media.Image, as [dataType] says;
 * [viewAngle] is the rotation from the sensor to the view.
 */
class Frame(
    val data: Any,
    val size: Size,
    val viewAngle: Int
) {
    val dataType: Class<*> = if (data is ByteArray) ByteArray::class.java else android.media.Image::class.java

    /**
     * Makes the frame's data readable; a frame held in memory is always ready.
     */
    fun prepare() {
    }
}
