/*
 * Runs the screen where a user asks for a card to be issued. A button tap reads the access token,
 * checks it for either identification role, and writes an IdentifiedUser state into the view
 * model's issueCardState. The observer then either requests the card, or hides loading and opens
 * document scanning. A success state navigates to the success screen. Each handled state is reset
 * to null, so a value delivered again does not repeat the request or the navigation. A true result
 * returned through the back stack under "is_user_identified" also triggers the card request.
 */
package kz.dorvovik.issue.card.presentation.fragments

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeNavigationFragment
import kz.dorvovik.issue.card.presentation.R
import kz.dorvovik.issue.card.presentation.databinding.FragmentIssueCardBinding
import kz.dorvovik.issue.card.presentation.openScanDocDeepLink
import kz.dorvovik.issue.card.presentation.viewmodel.IssueCardViewModel
import kz.dorvovik.issue.card.presentation.viewmodel.state.IssueCardVS
import kz.dorvovik.presentation.extensions.observeBackStackResultWithCallback
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.presentation.utils.JWTUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class IssueCardFragment : BaseComposeNavigationFragment(R.layout.fragment_issue_card) {

    /* Koin */
    private val viewModelDelegate: IssueCardViewModel by sharedViewModel()
    /**
     * Hands the base class the Koin instance shared at activity scope, so other fragments using
     * sharedViewModel see the same issueCardState.
     */
    override val viewModel: IssueCardViewModel get() = viewModelDelegate

    /* ViewBinding */
    private val binding: FragmentIssueCardBinding by viewBinding(CreateMethod.BIND)

    /* Back navigation goes to the main screen deep link */
    private val backToMainCallback: () -> Unit = {
        navController?.navigate(Uri.parse(getString(R.string.deepLink_MAIN)))
    }

    /* Overrides */
    override fun getInitAnalyticsEvent() = getString(R.string.event_issue_start)

    override fun getInitAnalyticsEventAppMetrica() = getString(R.string.app_metric_event_4)

    /**
     * The system back press and the toolbar close icon both lead to the same main-screen deep
     * link.
     */
    override val onBackPressedOverrideCallback: (() -> Unit)? get() = backToMainCallback

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            setToolbarContainer(composeView)
            // The toolbar has an empty title and a close icon in place of a back arrow.
            initToolbar("", { backToMainCallback() }, R.drawable.ic_close)

            /* Click Listeners */
            button.setSafeOnClickListener {
                sendAnalyticsEvent(R.string.analytics_action_event_issue_req_card_from_kyc)
                val viewState = viewModelDelegate.issueCardState
                // The token is read at tap time, so the roles checked are those current when the
                // button is pressed.
                val accessToken = viewModelDelegate.userRepository.getAccessToken()
                // The user counts as identified with either identification role in the token
                val identified = JWTUtils.hasRole(accessToken, "r_identified") ||
                    JWTUtils.hasRole(accessToken, "r_fully_identified")
                // For example, a token holding only r_fully_identified gives IdentifiedUser(true),
                // which the observer turns into a card request.
                viewState.value = IssueCardVS.IdentifiedUser(identified)
            }

            buttonWhy.setSafeOnClickListener {
                navController?.navigate(
                    ActionOnlyNavDirections(R.id.action_issueCardFragment_to_chooseIssueCardSupportFragment)
                )
            }

            /* Observers */
            observeBackStackResultWithCallback(
                navController,
                "is_user_identified"
            ) { identified: Boolean ->
                if (identified) {
                    // A false result leaves the screen unchanged, and the user can tap again.
                    viewModelDelegate.requestIssueCard()
                }
            }
        }
    }

    override fun observeViewModel() {
        viewModelDelegate.issueCardState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is IssueCardVS.IdentifiedUser -> {
                    if (state.identified) {
                        viewModelDelegate.requestIssueCard()
                    } else {
                        // Loading is hidden before leaving for scanning, because no card request
                        // follows in this branch.
                        hideLoading()
                        openScanDocDeepLink()
                    }

                    // Clearing the state stops a re-attached observer from acting on the same
                    // identification result twice.
                    viewModelDelegate.issueCardState.value = null
                }
                is IssueCardVS.RequestIssueCardSuccess -> {
                    hideLoading()

                    navController?.navigate(
                        ActionOnlyNavDirections(R.id.action_issueCardFragment_to_successFragment)
                    )

                    // Without this reset, returning to this screen would replay the success
                    // navigation.
                    viewModelDelegate.issueCardState.value = null
                }
                else -> observeBaseViewState(state)
            }
        }
    }
}
