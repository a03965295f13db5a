/*
 * Runs the one-time-code step of card issuance and then routes the user on from it. Starting the
 * ticker asks the view model for a new code, and each entered code is sent with the card id and
 * the `attachBalance` flag. One observer on `viewModel.state` handles the replies. It also uses
 * that LiveData as an internal event bus: confirm success posts `BeelineUser`, a beeline user is
 * sent to the attach-balance deep link, and every other user gets `AttachBalance(false)`.
 * `AttachBalance`, whether posted here or returned from the attach screen, stores the flag, clears
 * the state and opens the result screen.
 */
package kz.dorvovik.issue.card.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import java.math.BigDecimal
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.feature_analytics.domain.AnalyticsType
import kz.dorvovik.issue.card.R
import kz.dorvovik.issue.card.presentation.viewmodel.IssueCardOtpViewModel
import kz.dorvovik.issue.card.presentation.viewmodel.state.IssueCardOtpVS
import kz.dorvovik.issue.card.presentation.viewmodel.state.IssueCardVS
import kz.dorvovik.otp.presentation.fragments.OtpFragment
import kz.dorvovik.presentation.extensions.observeBackStackResultWithCallback
import kz.dorvovik.presentation.utils.JWTUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class IssueCardOtpFragment : OtpFragment() {

    private val viewModelLazy: Lazy<IssueCardOtpViewModel> = viewModel()
    override val viewModel: IssueCardOtpViewModel by viewModelLazy

    /**
     * Resolves to null when there are no arguments or when "arg_card_id" is not a BigDecimal, and
     * the nullable value goes straight to `confirmIssueCard`.
     */
    private val cardIdLazy: Lazy<BigDecimal?> = lazy {
        arguments?.getSerializable("arg_card_id") as? BigDecimal
    }

    /**
     * Back pops the navigation back stack, and falls back to the fragment manager's stack only
     * when `navController` is null.
     */
    override val onBackPressedOverrideCallback: (() -> Unit) = {
        navController?.popBackStack() ?: parentFragmentManager.popBackStack()
    }

    /**
     * Starts false and changes only in the `AttachBalance` branch, so every confirm attempt sends
     * the last value stored there.
     */
    private var attachBalance: Boolean = false

    /**
     * Runs the base ticker logic first, then asks the view model to request issuance again so that
     * a new code is sent.
     */
    override fun startTicker() {
        super.startTicker()
        viewModel.requestIssueCardForResend()
    }

    override fun onOtpAttempt(otp: String) {
        super.onOtpAttempt(otp)
        // The card id may be null here, because `cardIdLazy` does not enforce it.
        viewModel.confirmIssueCard(cardIdLazy.value, attachBalance, otp)
    }

    override fun observeViewModel() {
        viewModel.state.observe(viewLifecycleOwner) { baseViewState ->
            when (baseViewState) {
                is IssueCardOtpVS.ConfirmIssueCardSuccess -> {
                    sendAnalyticsEvent(R.string.analytic_confirm_issue_card_otp_success)
                    sendAnalyticsEvent(R.string.analytic_clicked)
                    sendAnalyticsEvent(
                        R.string.analytic_confirm_issue_card_otp_success_yandex,
                        AnalyticsType.YANDEX
                    )
                    sendAnalyticsEvent(R.string.analytic_clicked_yandex, AnalyticsType.YANDEX)

                    hideLoading()
                    // When `confirmed` is false, the loader is hidden and the screen stays where
                    // it is.
                    if (baseViewState.confirmed) {
                        // The beeline role is read from the access token claims
                        viewModel.state.value = (
                            IssueCardVS.BeelineUser(
                                JWTUtils.hasRole(
                                    viewModel.userRepository.getAccessToken(),
                                    "r_beeline_client"
                                )
                            )
                        )
                    }
                }
                is IssueCardOtpVS.ConfirmIssueCardFail -> {
                    // Empties the input after a failed confirmation so the user can type the code
                    // again.
                    clearOtpInput()
                    hideLoading()
                }
                is IssueCardVS.RequestIssueCardSuccess -> {
                    hideLoading()
                }
                is IssueCardVS.BeelineUser -> {
                    Timber.d("BeelineUser ${baseViewState.beeline}")
                    if (baseViewState.beeline) {
                        // Clearing the state before and after navigating stops the retained
                        // LiveData value from being handled a second time when the observer
                        // re-attaches.
                        viewModel.state.value = null
                        // Pops up to and including `issueCardResultFragment` if it is on the
                        // stack, without saving its state.
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.issueCardResultFragment, true, false)
                            .build()
                        navController?.navigate(
                            NavDeepLinkRequest
                                .Builder
                                .fromUri(
                                    ActionParser.parseNavigationUri(
                                        Action(
                                            "ATTACH_BALANCE",
                                            hashMapOf("arg_page_from" to "page_from_issue_card")
                                        )
                                    )
                                ).build(),
                            navOptions,
                            null
                        )
                        viewModel.state.value = null
                    } else {
                        // Non-beeline users skip the attach screen and feed the next branch
                        // directly, which opens the result screen.
                        viewModel.state.value = IssueCardVS.AttachBalance(false)
                    }
                }
                is IssueCardVS.AttachBalance -> {
                    Timber.d("AttachBalance ${baseViewState.attached}")
                    attachBalance = baseViewState.attached
                    viewModel.state.value = null
                    navController?.navigate(
                        R.id.action_issueCardOtpFragment_to_issueCardResultFragment,
                        null,
                        null,
                        null
                    )
                }
                else -> observeBaseViewState(baseViewState)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The attach screen's result under "result_attach_mobile" re-enters the `AttachBalance`
        // branch, so both user paths end at the result screen.
        observeBackStackResultWithCallback(navController, "result_attach_mobile") { isAttach ->
            viewModel.state.value = IssueCardVS.AttachBalance(isAttach)
        }
    }


    companion object

}
