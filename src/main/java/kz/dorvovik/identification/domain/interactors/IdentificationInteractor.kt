/*
 * Builds multipart image parts for identity verification and submits them through the repository.
 * Callers first turn base64 document images or a selfie bitmap into parts with the two suspend
 * helpers, which save the image through ImageUtils, compress it to JPEG and wrap it with
 * toMultipartPart. The parts then go into Params for execute. toMultipartPart throws for a missing
 * front side or photo but returns null for a missing back side, which matches the nullable
 * docBack.
 */
package kz.dorvovik.identification.domain.interactors

import android.content.Context
import android.graphics.Bitmap
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.QualityConstraint
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.size
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.identification.data.api.network.dto.IdentificationV2Response
import kz.dorvovik.identification.data.api.repository.IdentificationRepository
import kz.dorvovik.identification.domain.ImageUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class IdentificationInteractor(
    val repository: IdentificationRepository,
    val imageUtils: ImageUtils,
    private val context: Context
) : Interactor<IdentificationInteractor.Params, Flow<IdentificationV2Response>> {
    override fun execute(params: Params): Flow<IdentificationV2Response> {
        // Destructuring follows the field order of Params, so reordering those fields would
        // silently swap the repository arguments.
        val (docFront, docBack, photo, recognitionResult) = params
        return repository.identification(docFront, docBack, photo, recognitionResult)
    }

    suspend fun getDocImageMultipartFile(type: String, base64: String?): MultipartBody.Part? {
        // A null base64 skips decoding and saving and leaves image null, so toMultipartPart then
        // applies its rule for that type.
        val image = base64?.let {
            imageUtils.saveImage(type, ImageUtils.decodeImage(it))
        }
        val choosedFile = image?.let {
            Compressor.compress(context, it) {
                constraint(QualityConstraint(80))
                format(Bitmap.CompressFormat.JPEG)
                // Compression uses quality 80 and JPEG output, and caps the file at 2_097_152
                // bytes (2 MiB).
                size(2_097_152)
            }
        }
        return toMultipartPart(choosedFile, type)
    }

    suspend fun getFacePhotoMultipartFile(bitmap: Bitmap?): MultipartBody.Part? {
        // A null bitmap fails here, before anything is saved, with the same message
        // toMultipartPart uses for a missing photo.
        if (bitmap == null) throw IOException("Не удалось получить селфи")
        val image = imageUtils.saveImage("photo", bitmap)
        val choosedFile = image?.let {
            Compressor.compress(context, it) {
                constraint(QualityConstraint(80))
                format(Bitmap.CompressFormat.JPEG)
                size(2_097_152)
            }
        }
        return toMultipartPart(choosedFile, "photo")
    }

    companion object {
        // A missing back side is optional, a missing front side or photo is an error
        @JvmStatic
        fun toMultipartPart(file: File?, name: String): MultipartBody.Part? {
            if (file == null) {
                if (name == "docFront")
                    throw IOException("Не удалось получить изображение документа")
                if (name == "docBack") return null
                if (name == "photo")
                    throw IOException("Не удалось получить селфи")
            }
            // The part takes its filename from the saved file and is declared image/jpeg, which
            // matches the format both helpers compress to.
            val requestFile = file!!.asRequestBody("image/jpeg".toMediaTypeOrNull())
            return MultipartBody.Part.createFormData(name, file.name, requestFile)
        }
    }

    data class Params(
        val docFront: MultipartBody.Part,
        val docBack: MultipartBody.Part?,
        val photo: MultipartBody.Part,
        val recognitionResult: MultipartBody.Part
    )
}
