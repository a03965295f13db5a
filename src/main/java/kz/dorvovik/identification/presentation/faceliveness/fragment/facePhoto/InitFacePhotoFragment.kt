/*
 * Opens the selfie flow with an untitled Compose toolbar, whose back action pops the back stack,
 * and an action button that navigates to facePhotoFragment. It resolves the same activity-scoped
 * FacePhotoViewModel that FacePhotoResultFragment reads.
 */
package kz.dorvovik.identification.presentation.faceliveness.fragment.facePhoto

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeNavigationFragment
import kz.dorvovik.identification.presentation.faceliveness.R
import kz.dorvovik.identification.presentation.faceliveness.databinding.FragmentInitFacePhotoBinding
import kz.dorvovik.identification.presentation.faceliveness.viewmodel.FacePhotoViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class InitFacePhotoFragment : BaseComposeNavigationFragment(R.layout.fragment_init_face_photo) {

    private val binding: FragmentInitFacePhotoBinding by viewBinding(CreateMethod.BIND)

    /**
     * Activity-scoped, so it is the same instance that FacePhotoResultFragment uses within this
     * activity.
     */
    override val viewModel: FacePhotoViewModel by activityViewModel()

    override fun getInitAnalyticsEvent(): String? {
        return getString(R.string.event_selfie_start)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarContainer(binding.composeView)
        initToolbar("", {
            // Falls back to parentFragmentManager only when navController is null.
            navController?.popBackStack() ?: parentFragmentManager.popBackStack()
        })

        binding.actionButton.setOnClickListener {
            // If navController is null, the tap does nothing.
            navController?.navigate(R.id.action_initFacePhotoFragment_to_facePhotoFragment)
        }
    }
}
