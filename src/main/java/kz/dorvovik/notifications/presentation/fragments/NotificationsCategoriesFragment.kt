/*
 * Shows the user's notification categories in a list, with pull-to-refresh, a shimmer list while
 * loading and an emoji placeholder when there are none. onViewCreated sets up the toolbar and
 * placeholder, then asks the view model to load; observeViewModel turns each categories state into
 * adapter swaps and visibility changes. Tapping a category builds a navigation action carrying its
 * id and title. A second observed flag can reveal a Compose top bar of up to three items, each
 * sending an analytics event before navigating. Teardown detaches the adapter from the list in
 * onDestroyView and clears its listener in onDestroy.
 */
package kz.dorvovik.notifications.presentation.fragments

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.notifications.domain.entity.NotificationCategory
import kz.dorvovik.notifications.domain.entity.NotificationCategoryEntity
import kz.dorvovik.notifications.presentation.R
import kz.dorvovik.notifications.presentation.adapters.NotificationCategoriesAdapter
import kz.dorvovik.notifications.presentation.databinding.FragmentNotificationsCategoriesBinding
import kz.dorvovik.notifications.presentation.viewmodel.NotificationCategoriesVS
import kz.dorvovik.notifications.presentation.viewmodel.NotificationCategoriesViewModel
import kz.dorvovik.notifications.presentation.widget.ListOfItems
import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeNavigationFragment
import kz.dorvovik.presentation.base.adapter.OnListItemClickListener
import kz.dorvovik.presentation.extensions.createShimmerAdapter
import kz.dorvovik.presentation.platform.BaseViewState
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the click listener for its own adapter, so category taps come back to onListItemClick.
 */
class NotificationsCategoriesFragment :
    BaseComposeNavigationFragment(R.layout.fragment_notifications_categories),
    OnListItemClickListener<NotificationCategoryEntity> {
    override val viewModel: NotificationCategoriesViewModel by viewModel()
    private val binding: FragmentNotificationsCategoriesBinding by viewBinding(CreateMethod.BIND)
    /**
     * Created once per fragment instance and reused across view recreations, unlike the binding,
     * which is tied to the current view.
     */
    private val adapter: NotificationCategoriesAdapter by lazy { NotificationCategoriesAdapter(this) }
    /**
     * A missing argument, or any text other than exactly "true" or "false", counts as root: "True"
     * gives null from the strict parse and so falls back to true.
     */
    override val isRootFragment: Boolean
        get() = arguments?.getString(ARG_IS_ROOT)?.toBooleanStrictOrNull() ?: true

    /**
     * Exactly one of the card and the placeholder is visible: true shows the card and hides the
     * placeholder, false does the opposite.
     */
    private fun changeVisibilityViews(isVisible: Boolean) {
        with(binding) {
            cardView.visibility = if (isVisible) View.VISIBLE else View.GONE
            emojiPlaceholder.root.visibility = if (isVisible) View.GONE else View.VISIBLE
        }
    }

    private fun initViews() {
        with(binding) {
            setToolbarContainer(mainCompose)
            // A null callback is passed for root screens, and initToolbar receives that null for
            // them instead of a back handler.
            val backClick: (() -> Unit)? =
                if (isRootFragment) {
                    null
                } else {
                    {
                        // popBackStack runs only when there is no nav controller; if navigateUp
                        // returns false, nothing else happens.
                        navController?.navigateUp() ?: parentFragmentManager.popBackStack()
                    }
                }
            initToolbar(getString(R.string.notifications), backClick)
            val placeholder = emojiPlaceholder
            placeholder.emojiImage.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.cry_emoji
                )
            )
            placeholder.subtitleText.text = getString(R.string.notif_center_not_found_description)
            placeholder.titleText.text = getString(R.string.notif_center_not_found)
            // Reloading goes through the same categories state, whose observer turns the spinner
            // off again.
            refreshLayout.setOnRefreshListener {
                viewModel.loadCategories()
            }
        }
    }

    /**
     * Category id and title travel as strings in the action's argument map; the title uses
     * messageOrKey.
     */
    private fun openNotifications(category: NotificationCategory) {
        val action = Action(
            "NOTIFICATION_ITEMS",
            mapOf(
                "arg_category_id" to category.id.toString(),
                "arg_category_title" to category.title.messageOrKey
            )
        )
        // Navigation is skipped silently when the fragment has no nav controller.
        navController?.navigate(ActionParser.parseNavigationUri(action))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.categoriesState.observe(viewLifecycleOwner) {
            with(binding) {
                when (it) {
                    is NotificationCategoriesVS.NotificationCategories -> {
                        adapter.items = it.list
                        // Reattached on every list state because the Loading branch swaps in a
                        // shimmer adapter.
                        this.recyclerView.adapter = adapter
                        changeVisibilityViews(true)
                        refreshLayout.isRefreshing = false
                    }

                    is NotificationCategoriesVS.EmptyCategories -> {
                        // Shows the empty placeholder; other states not handled below leave the
                        // views and refresh spinner as they are.
                        changeVisibilityViews(false)
                        refreshLayout.isRefreshing = false
                    }

                    is BaseViewState.Loading -> {
                        // This local adapter shadows the field and fills the list with 5
                        // placeholder rows of the category item layout.
                        val adapter = createShimmerAdapter(R.layout.item_notification_category, 5)
                        recyclerView.adapter = adapter
                        changeVisibilityViews(true)
                    }

                    else -> {}
                }
            }
        }
        // Only an exact true reveals the top bar; false or null leaves its visibility unchanged.
        viewModel.notificationFlag.observe(viewLifecycleOwner) { newYearFlag ->
            if (newYearFlag == true) {
                binding.topBar.visibility = View.VISIBLE
                // Disposes the composition when the view tree's lifecycle is destroyed, matching
                // the fragment's view rather than the fragment itself.
                binding.topBar.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                binding.topBar.setContent {
                    // The three flags are read once as plain values when the content is set, with
                    // null treated as false; later changes to them do not alter the items already
                    // shown.
                    val codeMillionFlag = viewModel.codeMillionFlag.value ?: false
                    val referralFlag = viewModel.referralFlag.value ?: false
                    val miracleFlag = viewModel.miracleFlag.value ?: false
                    ListOfItems(
                        showFirst = codeMillionFlag,
                        showSecond = referralFlag,
                        showThird = miracleFlag,
                        onFirstClick = {
                            val action = getString(R.string.event_notification_showcase_code_million)
                            sendAnalyticsEvent(action)
                            navController?.navigate(
                                ActionParser.parseNavigationUri(
                                    Action(
                                        "WEB_VIEW_PAGE",
                                        mapOf(
                                            "url" to "https://cards.example/document/ny2023/-",
                                            "conditions" to "https://cards.example/document/ny2023-conditions/-",
                                            "titlekey" to "ny2023_page_title"
                                        )
                                    )
                                )
                            )
                        },
                        onSecondClick = {
                            val action =
                                getString(R.string.event_notification_showcase_referral)
                            sendAnalyticsEvent(action)
                            navController?.navigate(
                                Uri.parse(
                                    getString(R.string.deepLink_REFERRAL)
                                )
                            )
                        },
                        onThirdClick = {
                            val action =
                                getString(R.string.event_notification_showcase_miracle)
                            sendAnalyticsEvent(action)
                            navController?.navigate(
                                ActionParser.parseNavigationUri(
                                    Action(
                                        "WEB_VIEW_PAGE",
                                        mapOf("url" to "https://cards.example/document/bday_2y_wish/-")
                                    )
                                )
                            )
                        }
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // The RecyclerView belongs to the current view while the adapter field outlives it, so the
        // link is cut before the view goes away.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter was given this fragment as its listener; clearing it after super.onDestroy
        // drops that reference once the fragment itself is destroyed.
        adapter.listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Loading starts after initViews so the refresh listener and placeholder are ready before
        // the first state arrives.
        viewModel.loadCategories()
    }

    /**
     * Only the entity's id and title are carried over; position is unused.
     */
    override fun onListItemClick(item: NotificationCategoryEntity, position: Int) {
        openNotifications(NotificationCategory(item.id, item.title))
    }

    companion object {
        const val ARG_IS_ROOT = "arg_is_root"
    }
}
