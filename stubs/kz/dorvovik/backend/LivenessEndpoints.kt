// Stands in for the liveness server of the verilive SDK (outside code that can't be had), which
// the app reaches at its setting R.string.liveness_server_url (the bank's host, path "liveness/"):
// VerificationDataSource posts each camera frame there (multipart, with the face cut that the last
// answer asked for) and reads a VerificationUpdate back; once liveness has passed it posts the best
// frame to "liveness_best_frame". A live face moves, so the face cuts of its frames differ; a still
// picture gives the same cut each time and fails.
package kz.dorvovik.backend

import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader

/** The liveness sessions (by the SDK's session_id header). */
class LivenessState {

    class Session(val id: String) {
        /** The mean brightness of each face cut received, in order. */
        val faces = mutableListOf<Double>()
        /** Null while the check runs; then whether a live face was seen. */
        var passed: Boolean? = null
        /** The width and height of the best frame received once passed. */
        var bestFrame: Pair<Int, Int>? = null
        var iin: String? = null
    }

    val sessions: MutableMap<String, Session> = mutableMapOf()

    /** How many face cuts the check looks at. */
    var facesNeeded = 3
}

/** The parts of a multipart/form-data request, by name. */
fun Call.parts(): Map<String, ByteArray> {
    val boundary = header("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary") ?: return emptyMap()
    val reader = MultipartReader(request.body.clone(), boundary)
    val parts = mutableMapOf<String, ByteArray>()
    while (true) {
        val part = reader.nextPart() ?: break
        val name = part.headers["Content-Disposition"]?.let { Regex("name=\"([^\"]*)\"").find(it)?.groupValues?.get(1) }
        val bytes = part.body.readByteArray()
        if (name != null) parts[name] = bytes
    }
    return parts
}

/** The picture that [bytes] hold (JPEG, PNG...), or null when they hold none. */
fun picture(bytes: ByteArray?): BufferedImage? = bytes?.let { runCatching { ImageIO.read(it.inputStream()) }.getOrNull() }

private fun BufferedImage.brightness(): Double {
    var sum = 0.0
    for (y in 0 until height) for (x in 0 until width) {
        val rgb = getRGB(x, y)
        sum += ((rgb shr 16 and 0xff) + (rgb shr 8 and 0xff) + (rgb and 0xff)) / 3.0
    }
    return sum / (width * height)
}

private const val FACE = "face"

/** A VerificationUpdate (the SDK's api 2) as VerificationDataSource reads it. */
private fun update(askFace: Boolean, passed: Boolean?): Map<String, Any> = mapOf(
    "fraudWidth" to 0, "sendPhotoForPassive" to false, "showOval" to true, "ovalColor" to "default",
    "showArrow" to false, "arrowType" to "left", "showGreenCheck" to (passed == true), "showRedCross" to (passed == false),
    "roiWidth" to 240, "roiLeft" to 0.2f, "roiRight" to 0.8f, "roiTop" to 0.2f, "roiBottom" to 0.8f,
    "ovalLeft" to 0.2f, "ovalRight" to 0.8f, "ovalTop" to 0.2f, "ovalBottom" to 0.8f,
    // the best frame is cut out of the frame when the check passes
    "bestFrame" to (passed == true),
    "centeredRoiLeft" to 0.1f, "centeredRoiRight" to 0.9f, "centeredRoiTop" to 0.1f, "centeredRoiBottom" to 0.9f,
    "livenessFailed" to (passed == false), "livenessPassed" to (passed == true), "livenessError" to false,
    "render" to mapOf<String, Any>(
        "ovalRing" to true, "ovalRingColor" to if (passed == true) "sessionSuccess" else "default",
        "overlay" to true, "overlayColor" to "default", "overlayTransparency" to "default",
        "arrow" to false, "arrowColor" to "default", "arrowProgress" to 0f, "arrowProgressColor" to "default",
        "hint" to true, "hintText" to when (passed) { true -> "sessionSuccess"; false -> "sessionFailure"; null -> "targetCenter" },
        "hintTextColor" to "default", "hintCloudColor" to "default", "startOvalChangeAnimationAtThisFrame" to false,
    ),
    "frames" to mapOf<String, Any>(
        "prev" to emptyList<Any>(),
        // the face: the middle of the next frame, sent with the next request
        "current" to if (askFace) listOf<Any>(mapOf<String, Any>("filename" to FACE, "roiWidth" to 240,
            "roiLeft" to 0.2f, "roiRight" to 0.8f, "roiTop" to 0.2f, "roiBottom" to 0.8f)) else emptyList(),
    ),
    "api" to 2,
)

fun Routes.livenessEndpoints(state: BankState) {
    val liveness = state.liveness

    // before "liveness/{frame}", which would take this path too
    post("liveness/liveness_best_frame") {
        val session = header("session_id")?.let { liveness.sessions[it] }
            ?: return@post errorAnswer(404, "session.not_found", "No such liveness session")
        val image = picture(parts()["image"]) ?: return@post errorAnswer(400, "image.invalid", "The best frame is no picture")
        if (session.passed != true) return@post errorAnswer(409, "liveness.not_passed", "Liveness has not passed")
        session.bestFrame = image.width to image.height
        json(mapOf("sessionId" to session.id))
    }

    // the SDK's server address itself ("liveness/", whose last path segment is empty): one frame
    post("liveness/{frame}") {
        if (path("frame").isNotEmpty()) return@post errorAnswer(404, "not_found", "${request.path} is not served")
        val id = header("session_id") ?: return@post errorAnswer(400, "session.missing", "No session_id")
        val session = liveness.sessions.getOrPut(id) { LivenessState.Session(id) }
        val parts = parts()
        parts["iin"]?.let { session.iin = String(it) }
        picture(parts[FACE])?.let { if (session.passed == null) session.faces += it.brightness() }
        if (session.passed == null && session.faces.size >= liveness.facesNeeded) {
            session.passed = session.faces.max() - session.faces.min() > 1.0
        }
        json(update(askFace = session.passed == null, passed = session.passed))
    }
}
