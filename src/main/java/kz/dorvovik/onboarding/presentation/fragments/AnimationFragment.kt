/*
 * Plays the intro MotionLayout animation and moves on to the onboarding pager once it ends. The
 * locale is applied in onCreate, before the view exists. The transition listener is attached in
 * onViewCreated.
 */
package kz.dorvovik.onboarding.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.feature_locale.LocaleManager
import kz.dorvovik.onboarding.presentation.databinding.FragmentAnimationBinding
import kz.dorvovik.presentation.base.BaseFragment
import kz.dorvovik.presentation.utils.MotionLayoutTransitionListener
import kz.galritro.verilive.sdk.R
import org.koin.android.ext.android.inject

class AnimationFragment : BaseFragment(R.layout.fragment_animation) {

    private val binding by viewBinding(FragmentAnimationBinding::bind)
    private val localeManager by inject<LocaleManager>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs with the fragment's lifecycleScope, so any coroutine started in that scope is
        // cancelled when the fragment is destroyed.
        localeManager.getCurrentLocaleAndRewordUI(lifecycleScope, requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.motionLayout.setTransitionListener(object : MotionLayoutTransitionListener() {
            override fun onCompleted(progress: Int) {
                // Запускаем OnboardingFragment после завершения анимации
                when (progress) {
                    // Only completion at the R.id.end state switches screens; any other completed
                    // state id is ignored.
                    R.id.end -> {
                        replaceFragment(OnboardingFragment())
                    }
                }
            }
        })
    }
}
