/*
 * Shows a screen that explains the card, with four feature rows, an action button, and a toolbar
 * whose title, icon and back handling depend on the `RemoteConfig.isWhyOpenCard()` flag. Tapping
 * the button reads the access token's roles and writes an `IdentifiedUser` state into the shared
 * `IssueCardViewModel`'s `issueCardState`. The observer in `observeViewModel` reacts to that
 * state. Identified users get `requestIssueCard()`, and others go to document scanning through a
 * deep link. A `RequestIssueCardSuccess` state then opens the card web view screen.
 */
package kz.dorvovik.issue.card.presentation.fragments

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeNavigationFragment
import kz.dorvovik.feature_analytics.RemoteConfig
import kz.dorvovik.issue.card.presentation.R
import kz.dorvovik.issue.card.presentation.adapters.IssueCardFeatureViewHolder
import kz.dorvovik.issue.card.presentation.adapters.IssueCardFeaturesHolderFactory
import kz.dorvovik.issue.card.presentation.databinding.FragmentIssueCardWhyBinding
import kz.dorvovik.issue.card.presentation.openScanDocDeepLink
import kz.dorvovik.issue.card.presentation.viewmodel.IssueCardViewModel
import kz.dorvovik.issue.card.presentation.viewmodel.state.IssueCardVS
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayAdapter
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.presentation.utils.JWTUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class IssueWhyCardFragment : BaseComposeNavigationFragment(R.layout.fragment_issue_card_why) {

    override val viewModel: IssueCardViewModel by sharedViewModel()

    private val binding by viewBinding<FragmentIssueCardWhyBinding>(CreateMethod.BIND)

    override fun observeViewModel() {
        // Any state not matched here, including null, goes to `observeBaseViewState`, so the base
        // class handles the common states.
        viewModel.issueCardState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is IssueCardVS.IdentifiedUser -> {
                    // identified carries the role check from the action button.
                    if (viewState.identified) {
                        viewModel.requestIssueCard()
                    } else {
                        hideLoading()
                        // Clearing the shared state after handling it keeps the same
                        // `IdentifiedUser` value from being acted on again if the state is
                        // observed anew.
                        viewModel.issueCardState.value = null
                        sendAnalyticsEvent(R.string.analytics_upload_document)
                        openScanDocDeepLink()
                    }
                }

                is IssueCardVS.RequestIssueCardSuccess -> {
                    hideLoading()
                    // Reset for the same reason before navigating, so coming back to this screen
                    // does not repeat the navigation.
                    viewModel.issueCardState.value = null
                    navController?.navigate(ActionOnlyNavDirections(R.id.issueCardWebViewFragment))
                }

                else -> {
                    observeBaseViewState(viewState)
                }
            }
        }
    }

    /**
     * With the flag on, the screen goes up one level. `navigateUp()` returns a Boolean, so
     * `popBackStack` runs only when `navController` is null. With the flag off, the screen jumps
     * to the main deep link instead of popping.
     */
    override val onBackPressedOverrideCallback: () -> Unit = {
        if (RemoteConfig.isWhyOpenCard()) {
            navController?.navigateUp() ?: parentFragmentManager.popBackStack()
        } else {
            navController?.navigate(
                Uri.parse(getString(R.string.deepLink_MAIN))
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarContainer(binding.composeView)

        // The toolbar's navigation button clears this fragment's `ViewModelStore` first and then
        // runs the same back logic as the system back press.
        val navAction = {
            viewModelStore.clear()
            onBackPressedOverrideCallback()
        }

        // The flag picks both the title and the icon. With the flag off, the title is
        // `why_title_2` and the icon is a circled cross, matching the jump to the main screen.
        if (RemoteConfig.isWhyOpenCard()) {
            initToolbar(
                title = getString(R.string.why_title_1),
                navigationAction = navAction,
            )
        } else {
            initToolbar(
                title = getString(R.string.why_title_2),
                navigationAction = navAction,
                navigationIcon = R.drawable.ic_circle_cross
            )
        }

        binding.actionButton.setSafeOnClickListener {
            sendAnalyticsEvent(R.string.analytics_open_card)
            // The user counts as identified when the access token carries one of the identification roles
            val accessToken = viewModel.userRepository.getAccessToken()
            // Either role is enough. A token carrying only `r_fully_identified` still yields true.
            val isIdentified = JWTUtils.hasRole(accessToken, "r_identified") ||
                JWTUtils.hasRole(accessToken, "r_fully_identified")
            viewModel.issueCardState.value = IssueCardVS.IdentifiedUser(isIdentified)
        }

        // Four fixed rows are added in order before the adapter is attached, each with a null
        // second argument.
        val featuresAdapter = DisplayAdapter(IssueCardFeaturesHolderFactory()).apply {
            addItem(IssueCardFeatureViewHolder.FeatureTitle(getString(R.string.feature_1)), null)
            addItem(IssueCardFeatureViewHolder.FeatureTitle(getString(R.string.feature_2)), null)
            addItem(IssueCardFeatureViewHolder.FeatureTitle(getString(R.string.feature_3)), null)
            addItem(IssueCardFeatureViewHolder.FeatureTitle(getString(R.string.feature_4)), null)
        }

        binding.recyclerView.adapter = featuresAdapter
    }
}
