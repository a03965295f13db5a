/*
 * Shows a pending screen where each repeat of a looping Lottie animation swaps the status text to
 * the next entry of `scan_loading_statuses`, cycling back to the first after the last.
 */
package kz.dorvovik.issue.card.presentation.fragments

import android.animation.Animator
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.issue.card.presentation.R
import kz.dorvovik.issue.card.presentation.databinding.FragmentCardPendingBinding
import kz.dorvovik.presentation.base.navigation.BaseNavigationFragment
import kz.dorvovik.presentation.utils.AnimatorListener

class PendingCardFragment : BaseNavigationFragment(R.layout.fragment_card_pending) {

    private val binding by viewBinding<FragmentCardPendingBinding>(CreateMethod.BIND)

    private val stringArray by lazy {
        resources.getStringArray(R.array.scan_loading_statuses)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The index lives in the listener's closure, so it persists across repeats but restarts at
        // 0 for each new view.
        var i = 0

        binding.lottieAnimation.addAnimatorListener(object : AnimatorListener() {
            override fun onAnimationRepeat(animation: Animator) {
                // The first text appears only at the first repeat, not when the animation starts.
                // With three strings, repeats show entries 0, 1, 2, 0 and so on.
                binding.statusText.text = stringArray[i++]
                if (stringArray.size == i) i = 0
            }
        })
    }
}
