/*
 * Turns one camera frame into image files for the API version 3 flow and returns a map from
 * requested file names to their paths. First it may rename the file at the current file name to
 * one named by the frame index. Then it saves the new frame, writes the current cuts and adds
 * paths for frames the update asks to send by index. Every returned image and a best frame decoded
 * from Base64 text pass through handleRotation, which rewrites each file. Only the best-frame
 * write leaves defaultDispatcher for the IO dispatcher.
 */
package kz.galritro.verilive.sdk.domain.verification.usecase

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Base64
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.galritro.verilive.sdk.domain.base.UseCase
import kz.galritro.verilive.sdk.domain.verification.ProcessFrameParam
import kz.galritro.verilive.sdk.utils.FileProvider
import kz.galritro.verilive.sdk.utils.Utils
import kz.galritro.verilive.sdk.utils.applyFrameCuts

class ProcessFrameApi3UseCase(
    private val fileProvider: FileProvider,
) : UseCase<ProcessFrameParam, Map<String, String>>() {

    private val tag = "<-- Verilive"

    override suspend fun excecute(param: ProcessFrameParam): Map<String, String> =
        withContext(defaultDispatcher) {

            val resultPaths = HashMap<String, String>()

            // The flag is a nullable Boolean, so both false and null skip the rename. The rename
            // runs before saveNewFrame, so it moves the file currentFileName pointed to before
            // this frame is written.
            if (param.verificationUpdate.frames.save == true) {
                File(fileProvider.absoluteImagePath(fileProvider.currentFileName)).let {
                    File(fileProvider.absoluteImagePath(param.frameIndex.toString())).apply {
                        it.renameTo(this)
                    }
                }
            }

            Utils.saveNewFrame(param.frame, fileProvider.saveDirectory)

            // apply current frame cuts
            resultPaths.putAll(
                applyFrameCuts(
                    midCuts = param.verificationUpdate.frames.current,
                    frame = param.frame,
                    fileProvider = fileProvider,
                    isPrevious = false
                ).also { cutsDTO ->
                    cutsDTO.values.forEach {
                        handleRotation(it, param.frame.rotation)
                    }
                }
            )

            // Each send entry names a stored frame by its index, so its path is built from that
            // number, the same way the rename above names files. The entry's fileName becomes the
            // key in the result.
            param.verificationUpdate.frames.send?.forEach {
                File(fileProvider.absoluteImagePath(it.frame.toString())).let { file ->
                    file.absolutePath.apply {
                        handleRotation(this, param.frame.rotation)
                    }.also { path ->
                        resultPaths[it.fileName] = path
                    }
                }

            }

            // save the best frame
            val bestFrameParseJob = launch(Dispatchers.IO) {
                param.verificationUpdate.result?.bestFrame?.let {
                    if (it.isNotEmpty()) {
                        // Flag 0 is Base64.DEFAULT. The image is re-encoded as JPEG at quality 70
                        // over any existing best-frame file. The use block closes the stream
                        // before the rotation pass reads the file again.
                        Base64.decode(it, 0).let { byteArray ->
                            val decodedBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                            FileOutputStream(
                                File(
                                    fileProvider.absoluteImagePath(fileProvider.bestFrameFileName)
                                ),
                            ).use { stream ->
                                decodedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream)
                                stream.flush()
                            }
                            handleRotation(
                                fileProvider.mapImagePath(fileProvider.bestFrameFileName).second,
                                param.frame.rotation
                            )

                        }
                    }
                }
            }

            // wait for bestFrameParseJob to finish
            bestFrameParseJob.join()

            return@withContext resultPaths
        }

    /**
     * Rewrites the image at [imgPath], turning it by 180 degrees when [rotationValue] is 270.
     */
    private fun handleRotation(imgPath: String, rotationValue: Float) {
        // if there is no file, create a directory
        val imgFile = File(imgPath)
        if (imgFile.parentFile?.mkdirs() == true || imgFile.parentFile?.exists() == true) {
            // A missing or undecodable file ends the call with nothing written.
            val bitmap = BitmapFactory.decodeFile(imgPath) ?: return
            try {
                // Only 270 triggers a turn. Any other value still rewrites the file as JPEG at
                // quality 70, so each call on the same file encodes it again.
                val result = if(rotationValue == 270f){
                    rotate(bitmap, 180f)
                } else {
                    bitmap
                }
                try {
                    FileOutputStream(imgPath).use { out ->
                        result.compress(Bitmap.CompressFormat.JPEG, 70, out)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Turns source about the origin, and createBitmap with a matrix shifts the result back into
     * positive bounds. A 180 degree turn of a 640x480 image therefore stays 640x480.
     */
    private fun rotate(source: Bitmap, rotationValue: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(rotationValue)
        val scaledBitmap = Bitmap.createScaledBitmap(source, source.width, source.height, true)
        return Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, true)
    }

    /**
     * Mirrors left to right by scaling x by -1 around the bitmap centre, keeping the size.
     */
    fun Bitmap.flipHorizontally(): Bitmap {
        val matrix = Matrix().apply {
            postScale(
                -1f,
                1f,
                width / 2f,
                height / 2f
            )
        }
        return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    }

    /**
     * Mirrors top to bottom the same way, scaling y by -1 around the centre.
     */
    fun Bitmap.flipVertically(): Bitmap {
        val matrix = Matrix().apply {
            postScale(
                1f,
                -1f,
                width / 2f,
                height / 2f
            )
        }
        return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    }

}
