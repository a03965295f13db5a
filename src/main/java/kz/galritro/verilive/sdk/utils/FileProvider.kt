/*
 * An immutable, serializable set of a save directory, base file names and extensions, from which
 * image and video paths are built by plain string concatenation. No separator is inserted, so
 * saveDirectory must end with one; createDefault meets this through createExternalDir, which
 * returns a path ending in "/". Example with the defaults: absoluteImagePath("cur") gives the
 * verilive directory path followed by "cur.jpeg".
 */
package kz.galritro.verilive.sdk.utils

import android.content.Context

import kotlinx.serialization.Serializable

@Serializable
public data class FileProvider(
    public val saveDirectory: String,
    public val imageFileName: String,
    public val currentFileName: String,
    public val previousFileName: String,
    public val fraudFileName: String,
    public val bestFrameFileName: String,
    public val imageExtension: String,
    public val videoFileName: String,
    public val videoExtension: String
) {
    public fun absoluteImagePath(fileName: String): String {
        return "$saveDirectory${imageFileNameExtended(fileName)}"
    }
    public fun imageFileNameExtended(fileName: String): String {
        return "$fileName.$imageExtension"
    }
    public fun absoluteVideoPath(fileName: String): String {
        return "$saveDirectory$fileName.$videoExtension"
    }
    /**
     * Pairs the bare name with its absolute image path, in the same name-to-path form that
     * applyFrameCuts builds for its map entries.
     */
    public fun mapImagePath(fileName: String): Pair<String, String> {
        return absoluteImagePath(fileName).let {
            fileName to it
        }
    }
    public companion object {
        public fun createDefault(context: Context): FileProvider {
            val saveDirectory = context.createExternalDir(
                dirName = "verilive"
            )
            return FileProvider(
                saveDirectory = saveDirectory,
                imageFileName = "image",
                currentFileName = "cur",
                previousFileName = "prev",
                fraudFileName = "fraud_image",
                bestFrameFileName = "best_frame",
                imageExtension = "jpeg",
                videoFileName = "output_video",
                videoExtension = "mp4"
            )
        }
    }
}
