/*
 * Scans an ID card with the veridoc SDK from the deep link onward: the test picks the card type,
 * answers the camera permission request itself and feeds camera frames until the recognised fields
 * appear. It checks the name and IIN read, then that continuing leads to the selfie step.
 */
package kz.dorvovik.identification

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.util.Size
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.find
import kz.dorvovik.identification.presentation.document.fragments.InitScanDocumentFragment
import kz.dorvovik.identification.presentation.document.fragments.ScanDocumentFragment
import kz.dorvovik.identification.presentation.document.fragments.ScanDocumentResultFragment
import kz.dorvovik.identification.presentation.faceliveness.fragment.facePhoto.InitFacePhotoFragment
import kz.dorvovik.screen
import kz.galritro.veridoc.sdk.cameraview.CameraView
import kz.galritro.veridoc.sdk.cameraview.frame.Frame
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** The document scan with the veridoc SDK -- type, camera permission, frames, recognised fields. */
@RunWith(RobolectricTestRunner::class)
// the backend stand-in serves TLS with the JDK's provider, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w411dp-h2000dp")
class ScanDocumentTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    @Test
    fun anIdCardIsScannedFromCameraFramesAndItsFieldsReviewed() {
        val main = session.unlock()
        main.navController.navigate(Uri.parse(main.getString(R.string.deepLink_Scan_Doc)))
        val init = session.waitFor("the document types") { (main.screen as? InitScanDocumentFragment)?.view }
        init.findViewById<View>(R.id.rb_id_card).performClick()
        // Each press of a screen button here comes after advancing the main looper 1.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        init.findViewById<View>(R.id.text_view).performClick()

        // the camera permission is asked; the user allows it
        val asked = session.waitFor("the permission request") { shadowOf(main).lastRequestedPermission }
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // The shadow only records the request, so the test grants the permission and then delivers
        // the result to the activity by hand.
        shadowOf(session.app).grantPermissions(Manifest.permission.CAMERA)
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val scan = session.waitFor("the camera") { (main.screen as? ScanDocumentFragment)?.view?.let { cameraIn(it) } }

        // the camera's frames, front then back, until the SDK has read the document
        val frame = Frame(ByteArray(640 * 480 * 3 / 2), Size(640, 480), 90)
        // Each poll gives the frame to a snapshot of the camera's processors and runs the main
        // looper 500 ms, for up to 30 seconds, until the result screen shows.
        val result = session.waitFor("the recognised fields", seconds = 30) {
            scan.frameProcessors.toList().forEach { it.process(frame) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            (main.screen as? ScanDocumentResultFragment)?.view
        }
        session.waitFor("the name read") { result.find("TESTOV TEST") }
        session.waitFor("the IIN read") { result.find("900101000000") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        result.findViewById<View>(R.id.text_view).performClick()
        session.waitFor("the selfie step") { main.screen as? InitFacePhotoFragment }
    }

    /**
     * Depth-first search of the view tree for the first CameraView, or null if none is found.
     */
    private fun cameraIn(view: View): CameraView? = view as? CameraView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { cameraIn(group.getChildAt(it)) } }
}
