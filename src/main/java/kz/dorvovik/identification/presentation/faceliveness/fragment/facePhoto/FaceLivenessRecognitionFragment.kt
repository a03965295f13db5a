/*
 * Runs the face liveness check on screen and routes its outcome. onViewCreated configures and
 * starts the SDK camera component. On a pass, the callbacks decode the frame into a bitmap, store
 * it in both view models and move to the result screen; on a failure or error they show a message
 * and go back. Both view models are activity-scoped, so the bitmap outlives this fragment.
 */
package kz.dorvovik.identification.presentation.faceliveness.fragment.facePhoto

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.identification.domain.ImageUtils
import kz.dorvovik.identification.presentation.faceliveness.R
import kz.dorvovik.identification.presentation.faceliveness.databinding.FragmentFacePhotoV2Binding
import kz.dorvovik.identification.presentation.faceliveness.viewmodel.FacePhotoViewModel
import kz.dorvovik.presentation.base.navigation.BaseNavigationFragment
import kz.dorvovik.presentation.sharedpresentation.IdentificationSharedViewModel
import kz.galritro.verilive.sdk.domain.config.Hint
import kz.galritro.verilive.sdk.interfaces.ICameraCaptureListener
import kz.galritro.verilive.sdk.ui.CameraCaptureComponent
import kz.galritro.verilive.sdk.ui.entities.Direction
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The liveness check (faceLivenessRecognitionFragment): the verilive SDK's camera sends the frames
 * to the liveness server; its best frame is the selfie that FacePhotoResultFragment shows and
 * that the identification sends (IdentificationSharedViewModel.photoBitmap).
 */
class FaceLivenessRecognitionFragment : BaseNavigationFragment(R.layout.fragment_face_photo_v2), ICameraCaptureListener {

    private val binding: FragmentFacePhotoV2Binding by viewBinding(CreateMethod.BIND)

    override val viewModel: FacePhotoViewModel by activityViewModel()

    private val sharedViewModel: IdentificationSharedViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideAppBar()
        with(binding.cameraCapture) {
            cameraCaptureListener = this@FaceLivenessRecognitionFragment
            setServerURL(getString(R.string.liveness_server_url))
            // The IIN is passed only when an earlier recognition step stored one under the "iin"
            // key; otherwise the check starts without it.
            sharedViewModel.recognitionResult["iin"]?.let { setIIN(it) }
            // Preview starts before processing, and onDestroyView stops them in the reverse order.
            startPreview()
            startProcessing()
        }
    }

    override fun onDestroyView() {
        // a user who leaves before the check ends: the camera stops
        view?.findViewById<CameraCaptureComponent>(R.id.camera_capture)?.run {
            stopProcessing()
            stopPreview()
        }
        super.onDestroyView()
    }

    override fun onLivenessPassed(encodedImage: String?) {
        // A null encodedImage leaves selfie null, which is still stored and still leads to the
        // result screen.
        val selfie = encodedImage?.let { ImageUtils.decodeImage(it) }
        sharedViewModel.photoBitmap = selfie
        // The same bitmap object goes to both view models.
        viewModel.featureToggleResult.value = selfie
        navController?.navigate(R.id.action_faceLivenessRecognitionFragment_to_facePhotoResultFragment)
    }

    override fun onLivenessFailed(e: Throwable) {
        showMessage(getString(R.string.liveness_failed))
        // If navController is null, the message still shows but the screen stays open.
        navController?.popBackStack()
    }

    override fun onLivenessError(e: Throwable) {
        showMessage(e.message)
        navController?.popBackStack()
    }

    /**
     * The SDK's direction and hint updates are received here but produce no on-screen change.
     */
    override fun onUpdateOverlay(direction: Direction, hint: Hint) {
    }
}
