/*
 * Shows one status level, read from a parcelable in the fragment arguments. It sets a title from
 * the role code, fills three pairs of limit text views from the first three max amount entries,
 * and appends one benefit row per description to the layout. If the arguments do not hold the
 * item, the layout is shown unchanged.
 */
package kz.dorvovik.identification.presentation.profile.fragments

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.identification.data.api.network.dto.GetUserRoleHintItem
import kz.dorvovik.identification.presentation.profile.R
import kz.dorvovik.identification.presentation.profile.databinding.FragmentProfileStatusItemBinding

class ProfileStatusItemFragment : Fragment(R.layout.fragment_profile_status_item) {

    private val binding: FragmentProfileStatusItemBinding by viewBinding(CreateMethod.BIND)
    /**
     * Read once on first access; null when arguments are absent or hold no "arg_position" entry.
     */
    private val userRoleHintItem by lazy {
        arguments?.getParcelable<GetUserRoleHintItem>("arg_position")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A role outside PART, FULL and NO, including a null role, gets the default category
        // title.
        userRoleHintItem?.let { userRoleHintItem ->
            binding.tvTitle.text =
                when (userRoleHintItem.role) {
                    "PART" -> getString(R.string.status_category_part)
                    "FULL" -> getString(R.string.status_category_full)
                    "NO" -> getString(R.string.status_category_no)
                    else -> getString(R.string.status_category_default)
                }
            // Index i of maxAmounts fills one description/value pair. With two entries, views 2 to
            // 5 are filled and views 8 and 9 get null text, which shows as empty. Entries after
            // index 2 are not shown.
            binding.tvDescription2.text = userRoleHintItem.maxAmounts?.getOrNull(0)?.description?.message
            binding.tvDescription3.text = userRoleHintItem.maxAmounts?.getOrNull(0)?.value?.message
            binding.tvDescription4.text = userRoleHintItem.maxAmounts?.getOrNull(1)?.description?.message
            binding.tvDescription5.text = userRoleHintItem.maxAmounts?.getOrNull(1)?.value?.message
            binding.tvDescription8.text = userRoleHintItem.maxAmounts?.getOrNull(2)?.description?.message
            binding.tvDescription9.text = userRoleHintItem.maxAmounts?.getOrNull(2)?.value?.message

            // Rows are added in list order, after any children the layout already has.
            userRoleHintItem.descriptions?.let { descriptions ->
                for (index in 0 until descriptions.size) {
                    // Null entries in the list are skipped
                    val description = descriptions.getOrNull(index) ?: continue
                    val context = requireContext()
                    val benefitView = ProfileStatusBenefitView(context)
                    val isActive = description.active
                    val titleText = description.description?.message

                    val titleTextView = benefitView.titleText
                    titleTextView.text = titleText
                    // Only an explicit true counts as active; false and null both get the inactive
                    // icon and color.
                    if (isActive == true) {
                        // The icon goes at the start edge, so it moves to the right in
                        // right-to-left layouts.
                        titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_status_benefit_active, 0, 0, 0)
                        titleTextView.setTextColor(ContextCompat.getColor(benefitView.context, R.color.status_benefit_active))
                    } else {
                        titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_status_benefit_inactive, 0, 0, 0)
                        titleTextView.setTextColor(ContextCompat.getColor(benefitView.context, R.color.status_benefit_inactive))
                    }

                    binding.layout.addView(benefitView)
                }
            }
        }
    }

    companion object
}
