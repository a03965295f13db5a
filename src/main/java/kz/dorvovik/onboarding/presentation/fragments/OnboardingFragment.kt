/*
 * Shows three swipeable onboarding pages with a dot indicator, plus a button that ends onboarding.
 * Each page is an OnboardingItemFragment that learns its index through the arg_position argument.
 * The pager adapter and its pages are built anew each time the view is created.
 */
package kz.dorvovik.onboarding.presentation.fragments

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.auth.presentation.fragments.AuthFragment
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.onboarding.presentation.R
import kz.dorvovik.onboarding.presentation.databinding.FragmentOnboardingBinding
import kz.dorvovik.presentation.base.BaseFragment
import kz.dorvovik.presentation.base.adapter.BasePagerAdapter
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import org.koin.android.ext.android.inject
import ru.tinkoff.scrollingpagerindicator.ViewPager2Attacher

class OnboardingFragment : BaseFragment(R.layout.fragment_onboarding) {

    private val binding by viewBinding(FragmentOnboardingBinding::bind)
    private val userRepository by inject<UserRepository>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to childFragmentManager and the view lifecycle, so the page fragments belong to
        // this fragment and follow its view rather than the fragment itself.
        val adapter = BasePagerAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle
        )
        (0..2).forEach {
            val bundle = Bundle().apply { putInt("arg_position", it) }
            val fragment = OnboardingItemFragment().apply {
                arguments = bundle
            }
            adapter.fragments.add(fragment)
        }

        binding.viewPager.adapter = adapter
        binding.pagerIndicator.attachToPager(
            binding.viewPager,
            ViewPager2Attacher()
        )
        binding.btnGetStarted.setSafeOnClickListener {
            // The button leaves onboarding from any page, and the next start opens the log-in.
            userRepository.setOnboardingShown(true)
            replaceFragment(AuthFragment())
        }
    }
}
