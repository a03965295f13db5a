// Stands in for the camera view bundled in the document-recognition SDK (package
// kz.galritro.veridoc.sdk.cameraview, absent from the tree): a camera with no device behind it that
// lets the SDK's code run; frames reach the frame processors only if something feeds them.
package kz.galritro.veridoc.sdk.cameraview.frame

fun interface FrameProcessor {
    fun process(frame: Frame)
}
