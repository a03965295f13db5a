/*
 * Stores user pictures as JPEG files in a subfolder of the app's external files directory, deletes
 * them by a name fragment, and decodes base64 image strings into bitmaps. Names given to saveImage
 * become file prefixes that deleteImagesContaining later matches.
 */
package kz.dorvovik.identification.domain

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.File
import java.io.FileOutputStream
import timber.log.Timber

class ImageUtils(val context: Context) {
    fun saveImage(name: String, bitmap: Bitmap?): File? {
        val storageDir = context.getExternalFilesDir(NOMEDIA_IMAGES_DIRECTORY)
        return try {
            // The name becomes a prefix followed by generated digits and .jpg; a prefix under
            // three characters throws, and the catch turns that into null.
            val image = File.createTempFile(name, ".jpg", storageDir)
            val fOut = FileOutputStream(image)
            try {
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                fOut.flush()
            } finally {
                fOut.close()
            }
            image
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    fun deleteImagesContaining(name: String?) {
        context.getExternalFilesDir(NOMEDIA_IMAGES_DIRECTORY)
            ?.takeIf { it.isDirectory }
            ?.listFiles()?.forEach {
                // Removes every file whose name contains the fragment, so "user" also removes
                // "user_old123.jpg".
                if (it.name.contains(name!!)) it.delete()
            }
    }

    companion object {
        private const val NOMEDIA_IMAGES_DIRECTORY = "user_images.nomedia"

        @JvmStatic
        fun decodeImage(imageData: String?): Bitmap {
            Timber.d("decodeImage $imageData")
            var base64Encode = imageData
            // Only this exact prefix is stripped; any other input is decoded as it is.
            if (imageData != null && imageData.startsWith("data:image/jpg;base64,")) {
                base64Encode = imageData.substring(imageData.indexOf(",") + 1)
            }
            val decodedBytes = Base64.decode(base64Encode, Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        }
    }
}
