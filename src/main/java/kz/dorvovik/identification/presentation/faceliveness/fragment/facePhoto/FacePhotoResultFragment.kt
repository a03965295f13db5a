/*
 * Shows the captured face image for review by observing the activity-shared FacePhotoViewModel and
 * placing each emitted bitmap into the image view. The main button navigates forward to the photo
 * result screen, while the back button and the Compose toolbar's back action both pop the back
 * stack.
 */
package kz.dorvovik.identification.presentation.faceliveness.fragment.facePhoto

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeNavigationFragment
import kz.dorvovik.identification.presentation.faceliveness.R
import kz.dorvovik.identification.presentation.faceliveness.databinding.FragmentFacePhotoResultBinding
import kz.dorvovik.identification.presentation.faceliveness.viewmodel.FacePhotoViewModel
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class FacePhotoResultFragment : BaseComposeNavigationFragment(R.layout.fragment_face_photo_result) {

    private val binding: FragmentFacePhotoResultBinding by viewBinding(CreateMethod.BIND)

    /**
     * Scoped to the activity, so fragments of the same activity share one instance and its
     * LiveData state.
     */
    override val viewModel: FacePhotoViewModel by activityViewModel()

    override fun getInitAnalyticsEvent(): String? {
        return getString(R.string.event_face_review_start)
    }

    override fun observeViewModel() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and the binding
        // is not touched afterwards.
        viewModel.featureToggleResult.observe(viewLifecycleOwner) {
            binding.image.setImageBitmap(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarContainer(binding.composeView)
        initToolbar(getString(R.string.check_selfie), {
            // The elvis fallback runs only when navController is null; a false result from
            // popBackStack does not trigger it.
            navController?.popBackStack() ?: parentFragmentManager.popBackStack()
        })

        binding.btnMain.setSafeOnClickListener {
            navController?.navigate(
                R.id.action_facePhotoResultFragment_to_fragment_result_photo,
                null,
                null,
                null
            )
        }

        binding.btnBack.setSafeOnClickListener {
            navController?.popBackStack() ?: parentFragmentManager.popBackStack()
        }
    }
}
