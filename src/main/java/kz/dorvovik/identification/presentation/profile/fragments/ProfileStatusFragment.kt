/*
 * Shows the user's role statuses as swipeable pages, and sets the bottom button by how each page's
 * role ranks against the current one. onCreate decodes the role hints and the current status from
 * the arguments. onViewCreated then builds one ProfileStatusItemFragment per available hint, opens
 * the pager on the page that matches the current status, links the page indicator, and on each
 * page change relabels the button and enables or disables it. Either field set in onCreate may
 * stay null; then no pages are built, or the button is left as laid out.
 */
package kz.dorvovik.identification.presentation.profile.fragments

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kz.dorvovik.identification.data.api.network.dto.GetUserRoleHintResponse
import kz.dorvovik.identification.domain.enums.Role
import kz.dorvovik.identification.presentation.profile.R
import kz.dorvovik.identification.presentation.profile.databinding.FragmentProfileStatusBinding
import kz.dorvovik.identification.presentation.profile.viewmodel.ProfileViewModel
import kz.dorvovik.presentation.base.adapter.BasePagerAdapter
import kz.dorvovik.presentation.base.navigation.BaseNavigationFragment
import kz.dorvovik.presentation.platform.BaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.tinkoff.scrollingpagerindicator.ViewPager2Attacher

internal class ProfileStatusFragment : BaseNavigationFragment(R.layout.fragment_profile_status) {

    /**
     * Parsed from the arg_data string; stays null when that argument is missing, which leaves the
     * pager empty.
     */
    private var roleHintResponse: GetUserRoleHintResponse? = null
    /**
     * Role name of the user's current status; it must match a Role constant name for the page
     * callback to work.
     */
    private var currentStatus: String? = null

    override val viewModel: ProfileViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val data = it.getString("arg_data")
            // fromMessage runs only when arg_data is present.
            roleHintResponse = data?.let { message -> GetUserRoleHintResponse.fromMessage(message) }
            currentStatus = it.getString("arg_current_status")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentProfileStatusBinding.bind(view) ?: return
        val profileStatusTitle = getString(R.string.business_profile_status)
        binding.toolbar.apply {
            title = profileStatusTitle
            setNavigationOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
        val adapter = BasePagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        // Stays 0 when no hint's role equals currentStatus, so the pager then opens on its first
        // page.
        var initialPosition = INITIAL_POSITION
        // Reads at most TOTAL_ROLE indices and skips a null entry; for example, with hints only at
        // 0 and 2, two pages are added.
        for (i in 0 until TOTAL_ROLE) {
            val item = roleHintResponse?.get(i)
            if (item != null) {
                val fragment = ProfileStatusItemFragment().apply {
                    // Each page receives its hint as a Parcelable under arg_position.
                    arguments = Bundle().apply { putParcelable("arg_position", item) }
                }
                adapter.fragments += fragment
                // A match records the loop index i as the page to open first; if several match,
                // the last one wins.
                if (item.role == currentStatus) {
                    initialPosition = i
                }
            }
        }
        binding.vpStatus.adapter = adapter
        // Posting defers the jump until after the pager has taken the new adapter. If the view is
        // not attached yet, the jump runs once it is attached.
        binding.vpStatus
            .post {
                binding.vpStatus.currentItem = initialPosition
            }
        // The indicator follows vpStatus through ViewPager2Attacher, so its dots track the pages
        // added above.
        binding.indicator.attachToPager(
            binding.vpStatus,
            ViewPager2Attacher()
        )
        binding.vpStatus.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {

                // Reads the hint at the selected pager position and updates the button only when
                // both that hint's role and currentStatus are non-null.
                override fun onPageSelected(position: Int) {
                    roleHintResponse?.let {
                        val item = it[position]
                        if (item != null) {
                            if (item.role != null && currentStatus != null) {
                                // Role.valueOf throws IllegalArgumentException if either string is
                                // not an exact Role constant name.
                                val notSelectedStatus = Role.valueOf(item.role!!)
                                val selectedStatus = Role.valueOf(currentStatus!!)
                                // Compares the current role with the role shown on the page
                                when (selectedStatus.compareIndex.compareTo(notSelectedStatus.compareIndex)
                                ) {

                                    // The current role ranks above the page's role; for example,
                                    // compareIndex 2 against 1 gives 1, so the user already holds
                                    // this status and the button is disabled.
                                    1 -> {
                                        binding.button.run {
                                            text = getString(R.string.string_has_status)
                                            isEnabled = false
                                        }
                                    }

                                    // Equal ranks mean this page shows the current status, so the
                                    // button stays disabled.
                                    0 -> {
                                        binding.button.run {
                                            text = getString(R.string.business_current_status)
                                            isEnabled = false
                                        }
                                    }

                                    else -> {
                                        // The current role ranks below the page's role, so this
                                        // role can be set; only this branch enables the button.
                                        binding.button.run {
                                            text = getString(R.string.business_set_status)
                                            isEnabled = true
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        )
        binding.button.setOnClickListener(ProfileStatusClickListener(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    internal companion object {

        /**
         * Page opened when no hint matches the current status.
         */
        private const val INITIAL_POSITION: Int = 0
        /**
         * Number of hint indices read from roleHintResponse, 0 through 2.
         */
        private const val TOTAL_ROLE: Int = 3
    }
}
