/*
 * Sends liveness data to the server as multipart POST requests through a shared OkHttp client: a
 * single best-frame image, a batch of verification frames with metadata, or a session video. All
 * three calls share one header set built from NetworkConfig when the instance is created. Each
 * call blocks the calling thread in execute() and wraps its outcome in a Result. Each also
 * translates low-level exceptions into the SDK's ConnectionException, ServerResponseException or
 * JsonFormatException. Only the frames call reads the response body, parsing it into a
 * VerificationUpdate.
 */
package kz.galritro.verilive.sdk.data.verification.source

import android.os.Build
import java.io.File
import java.io.IOException
import java.net.ConnectException
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kz.galritro.verilive.sdk.data.verification.HttpClientHolder
import kz.galritro.verilive.sdk.data.verification.entities.VerificationUpdate
import kz.galritro.verilive.sdk.domain.ConnectionException
import kz.galritro.verilive.sdk.domain.JsonFormatException
import kz.galritro.verilive.sdk.domain.ServerResponseException
import kz.galritro.verilive.sdk.domain.config.NetworkConfig
import kz.galritro.verilive.sdk.domain.verification.VerificationParams
import kz.galritro.verilive.sdk.utils.getOrException
import okhttp3.Headers
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

@OptIn(ExperimentalSerializationApi::class)
internal class VerificationDataSource(
    private val networkConfig: NetworkConfig,
) {

    /**
     * Parsing is tolerant: extra server keys are ignored, loosely quoted values are accepted, and
     * nulls or unknown enum values for non-null fields fall back to the property defaults.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
    }

    // Fallback key used when the config provides none
    private val api_key_test = "YOUR_API_KEY"

    /**
     * Built once per instance and attached to every request; the k-operation header is added only
     * when operationType is non-null.
     */
    private val headers = Headers.Builder().apply {
        add("session_id", networkConfig.sessionId)
        add("api_key", networkConfig.apiKey ?: api_key_test)
        networkConfig.operationType?.let { operationType ->
            add("k-operation", operationType)
        }
    }.build()

    /**
     * Posts one image file as the form part "image"; the path is appended to serverURL as is, so a
     * base ending in "/api/" yields "/api/liveness_best_frame".
     */
    fun sendBestFrame(bestFrameParams: File): Result<Unit> {
        val requestBody = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart(
            name = "image",
            filename = "image",
            body = bestFrameParams.asRequestBody(),
        ).build()

        val builder = Request.Builder()
        builder.url(networkConfig.serverURL + "liveness_best_frame")
        builder.headers(headers)
        builder.method("POST", requestBody)
        val request = builder.build()

        // The response is closed to release the connection, since no body is read here.
        return kotlin.runCatching {
            HttpClientHolder.client.newCall(request).execute().getOrException()
        }.mapCatching { httpResponse ->
            httpResponse.close()
        }.recoverCatching {
            // ConnectException is tested before IOException because it is a subclass and the first
            // matching branch wins; any other error passes through unchanged.
            throw when (it) {
                is ConnectException -> ConnectionException(it.message, it)
                is IOException -> ServerResponseException(it.message, it)
                else -> it
            }
        }
    }

    fun sendForVerifications(verificationParams: VerificationParams): Result<VerificationUpdate> {
        // With a release of "13", the device field reads "Android: 13 - SDK: 1.10.13".
        val release = Build.VERSION.RELEASE

       val requestBody = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
            .addFormDataPart("frame_num", verificationParams.frameNumber.toString())
            .addFormDataPart("frontend_version", networkConfig.frontendVersion)
            .addFormDataPart("width", verificationParams.width.toString())
            .addFormDataPart("height", verificationParams.height.toString())
            .addFormDataPart("hasFraudImage", verificationParams.hasFraudImage.toString())
            .addFormDataPart("device","Android: $release - SDK: 1.10.13")
            .addFormDataPart("type","api3")
            .apply {
                // iin and phone are sent whenever they are non-null, even if empty, while
                // process_type is also skipped when it is empty.
                networkConfig.iin?.let { addFormDataPart("iin", it) }
                networkConfig.phone?.let { addFormDataPart("phone", it) }
                networkConfig.processType?.takeIf { it.isNotEmpty() }?.let{ addFormDataPart("process_type", it)}
                // Each map entry becomes a file part whose field name and filename both equal the
                // key, and whose value is read as a file path.
                verificationParams.framesMap.entries.forEach { (key, file) ->
                addFormDataPart(
                    name = key,
                    filename = key,
                    body = File(file).asRequestBody(),
                )
            }

            }.build()
        
        val builder = Request.Builder()
        // Frames go to serverURL itself, with no path appended.
        builder.url(networkConfig.serverURL)
        builder.headers(headers)
        builder.method("POST", requestBody)
        val request = builder.build()

        // string() reads and closes the body; a null body throws NullPointerException, which the
        // recovery step rethrows unchanged.
        return kotlin.runCatching {
            HttpClientHolder.client.newCall(request).execute().getOrException()
        }.mapCatching { httpResponse ->
            json.decodeFromString(VerificationUpdate.serializer(), httpResponse.body!!.string())
        }.recoverCatching {
            // Here any other IOException, a refused connection included, becomes
            // ConnectionException, whereas the other two calls turn it into
            // ServerResponseException.
            throw when (it) {
                is SerializationException -> JsonFormatException(it.message)
                is ServerResponseException -> ServerResponseException(it.message, it)
                is IOException -> ConnectionException(it.message, it)
                else -> it
            }
        }
    }

    fun sendVideo(sessionVideoParams: File): Result<Unit> {
        val requestBody: RequestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("upload_video", "upload_video.mp4", sessionVideoParams.asRequestBody())
                .build()

        // The trailing slash is checked, so a base ending in "/api" and one ending in "/api/" both
        // yield "/api/liveness_video".
        val url : String= if (networkConfig.serverURL.endsWith('/')) networkConfig.serverURL + "liveness_video"
           else networkConfig.serverURL + "/liveness_video"
        val builder = Request.Builder()
        builder.url(url)
        builder.headers(headers)
        builder.method("POST", requestBody)
        val request = builder.build()

        return kotlin.runCatching {
            HttpClientHolder.client.newCall(request).execute().getOrException()
        }.mapCatching { httpResponse ->
            httpResponse.close()
        }.recoverCatching {
            // This mapping matches sendBestFrame: only a refused connection counts as
            // ConnectionException.
            throw when (it) {
                is ConnectException -> ConnectionException(it.message, it)
                is IOException -> ServerResponseException(it.message, it)
                else -> it
            }
        }
    }

}
