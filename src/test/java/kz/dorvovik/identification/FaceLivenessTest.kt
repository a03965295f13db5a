/*
 * Runs the full identification on synthetic camera input: the backend user is reset to role "NO",
 * an ID card is read by feeding frames to the document SDK's CameraView processors, and then
 * selfie frames are fed to every running Fotoapparat until the liveness result appears. The test
 * checks the hint shown during liveness, the best frame and IIN at the liveness server, the role
 * raised to FULL, the stored document and finally the name in the profile. The dispatcher rule is
 * ordered before the compose rule, which the profile's Compose screen needs for its check.
 */
package kz.dorvovik.identification

import android.Manifest
import android.net.Uri
import android.os.Looper
import android.util.Size
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import io.fotoapparat.Fotoapparat
import io.fotoapparat.parameter.Resolution
import java.time.Duration
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.ComposeDispatcherRule
import kz.dorvovik.R
import kz.dorvovik.backend.SessionState
import kz.dorvovik.dashboard.presentation.fragments.DashboardFragment
import kz.dorvovik.find
import kz.dorvovik.identification.presentation.document.fragments.InitScanDocumentFragment
import kz.dorvovik.identification.presentation.document.fragments.ScanDocumentResultFragment
import kz.dorvovik.identification.presentation.faceliveness.fragment.facePhoto.FacePhotoProgressFragment
import kz.dorvovik.identification.presentation.faceliveness.fragment.facePhoto.FacePhotoResultFragment
import kz.dorvovik.identification.presentation.faceliveness.fragment.facePhoto.InitFacePhotoFragment
import kz.dorvovik.screen
import kz.dorvovik.settings.presentation.SettingsFragment
import kz.galritro.veridoc.sdk.cameraview.CameraView
import kz.galritro.veridoc.sdk.cameraview.frame.Frame
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

/** The liveness check with the verilive SDK on fed frames, then the document and the selfie to the bank. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
// the SDKs' stand-ins and the app write and read real JPEGs
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2000dp")
class FaceLivenessTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    /**
     * Order 0 makes this rule wrap the compose rule of order 1.
     */
    @get:Rule(order = 0)
    val dispatcher = ComposeDispatcherRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    @Test
    fun aLiveFaceIsSeenAndTheUserIdentifiedWithTheDocument() {
        val main = session.unlock()
        // getOrPut makes the user exist even if the backend has none yet; the later role check
        // reads this same object, so it sees the backend's change in place.
        val user = backend.state.session.users.getOrPut(session.phone) { SessionState.User(session.phone) }
        user.role = "NO"

        // step 1 (as ScanDocumentTest): an ID card, both sides read from the camera's frames
        shadowOf(session.app).grantPermissions(Manifest.permission.CAMERA)
        // The scan starts from the deep link held in the app's string resource, with the camera
        // permission already granted.
        main.navController.navigate(Uri.parse(main.getString(R.string.deepLink_Scan_Doc)))
        val scan = session.waitFor("the document types") { (main.screen as? InitScanDocumentFragment)?.view }
        scan.findViewById<View>(R.id.rb_id_card).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        scan.findViewById<View>(R.id.text_view).performClick()
        val camera = session.waitFor("the camera") { main.screen?.view?.let { cameraIn(it) } }
        // 640 × 480 × 3 / 2 = 460 800 bytes, the size of a 640×480 frame with 12 bits per pixel,
        // every byte 96, rotated 90 degrees.
        val page = Frame(ByteArray(640 * 480 * 3 / 2) { 96.toByte() }, Size(640, 480), 90)
        // Each poll feeds the frame to a snapshot of the processors, so changes to the list during
        // processing do not disturb the loop, and then runs the main looper 500 ms; the document
        // may need 30 seconds.
        val fields = session.waitFor("the recognised fields", seconds = 30) {
            camera.frameProcessors.toList().forEach { it.process(page) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            (main.screen as? ScanDocumentResultFragment)?.view
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        fields.findViewById<View>(R.id.text_view).performClick()

        // step 2: the selfie; the front camera sees a face that moves (its light changes a little)
        val intro = session.waitFor("the selfie step") { (main.screen as? InitFacePhotoFragment)?.view }
        intro.findViewById<View>(R.id.text_view).performClick()
        // The brightness rises by 7 on each poll so consecutive faces differ; the byte wraps past
        // 127, so after 6 polls light is 132 and the byte is -124.
        var light = 90
        // hinted only ever turns true, so a hint seen on any poll counts even if it is gone when
        // the result shows.
        var hinted = false
        val selfie = session.waitFor("the liveness result", seconds = 40) {
            // Rotation 270 degrees, as the front camera is used; the byte count matches the
            // document frame.
            val face = io.fotoapparat.preview.Frame(Resolution(640, 480), ByteArray(640 * 480 * 3 / 2) { light.toByte() }, 270f)
            light += 7
            Fotoapparat.running.toList().forEach { it.feed(face) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // the liveness server's hint, in the SDK's words for it, over the oval
            hinted = hinted || main.screen?.view?.find("Look straight at the camera")?.isShown == true
            (main.screen as? FacePhotoResultFragment)?.view
        }
        assertTrue(hinted)
        // singleOrNull gives null while no session, or more than one, has a best frame, so the
        // wait goes on until exactly one has.
        val check = session.waitFor("the best frame at the liveness server") { backend.state.liveness.sessions.values.singleOrNull { it.bestFrame != null } }
        // The pass flag and the IIN are compared as one pair, so a failure shows both.
        assertEquals(true to "900101000000", check.passed to check.iin)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        selfie.findViewById<View>(R.id.btn_main).performClick()
        // The progress screen counts only once it shows the success text; the role change may take
        // up to 30 seconds.
        val result = session.waitFor("the role", seconds = 30) { (main.screen as? FacePhotoProgressFragment)?.view?.takeIf { it.find("You are identified") != null } }
        session.waitFor("the full identification") { result.find("Full identification") }
        assertEquals("FULL", user.role)
        assertEquals("TESTOV", backend.state.identification.documents.getValue(session.phone).lastname)

        // the code word is set already: on to the home
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        result.findViewById<View>(R.id.btn_main_2).performClick()
        session.waitFor("the home") { main.screen as? DashboardFragment }

        // the profile reads the document that identified the user
        main.bottomNavigation.findViewById<View>(R.id.settingsFragment).performClick()
        val profile = session.waitFor("the profile tab") { (main.screen as? SettingsFragment)?.view }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        profile.findViewById<View>(R.id.account_text).performClick()
        session.waitFor("the name on file") { compose.onAllNodesWithText("TEST  TESTOV").fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * Depth-first search of the view tree for the first CameraView, or null if none is found.
     */
    private fun cameraIn(view: View): CameraView? = view as? CameraView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { cameraIn(group.getChildAt(it)) } }
}
