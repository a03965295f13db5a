/*
 * Renders one onboarding page. It picks an image, title and description from a fixed list of three
 * by the arg_position argument and binds them into its views.
 */
package kz.dorvovik.onboarding.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.onboarding.presentation.R
import kz.dorvovik.onboarding.presentation.databinding.FragmentOnboardingItemBinding

class OnboardingItemFragment : Fragment(R.layout.fragment_onboarding_item) {

    private val binding by viewBinding(FragmentOnboardingItemBinding::bind)

    /**
     * List order decides the content of each page: index 0 is the first pager page, and index 2 is
     * the last.
     */
    private val allItems by lazy {
        arrayListOf(
            OnBoardingItem(R.drawable.img_onboarding_1, R.string.onboarding_1_title, R.string.onboarding_1_description),
            OnBoardingItem(R.drawable.img_onboarding_2, R.string.onboarding_2_title, R.string.onboarding_2_description),
            OnBoardingItem(R.drawable.img_onboarding_3, R.string.onboarding_3_title, R.string.onboarding_3_description),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments, or a bundle without arg_position, give 0 and so the first page; a
        // value above 2 throws IndexOutOfBoundsException.
        val position = arguments?.getInt("arg_position") ?: 0
        allItems[position].also { item ->
            binding.image.setImageResource(item.imageResId)
            binding.tvTitle.setText(item.titleResId)
            binding.tvDescription.setText(item.descriptionResId)
        }
    }

    /**
     * Holds resource ids only; the drawable and strings are resolved when they are set on the
     * views.
     */
    inner class OnBoardingItem(
        val imageResId: Int,
        val titleResId: Int,
        val descriptionResId: Int
    )

    companion object
}
