/*
 * Declares external functions implemented in native code, each marked @JvmStatic so Java callers
 * and native code reach them as static methods on the object itself.
 */
package kz.galritro.verilive.sdk.nativeMethods

object NativeMethod {

    @JvmStatic
    external fun JGetBestFrame(maxWidth: Int, maxHeight: Int): String?

    @JvmStatic
    external fun JSaveNewFrame(
        bytes: ByteArray?,
        cols: Int,
        rows: Int,
        rotation: Int,
        pathToDir: String?
    )

    @JvmStatic
    external fun JSaveFrameCut(
        name: String?,
        isPrev: Int,
        roiWidth: Int,
        roiLeft: Int,
        roiRight: Int,
        roiTop: Int,
        roiBottom: Int
    )
}
