/*
 * Shows the top-up options screen and rebuilds its list each time the shared view model reports a
 * successful load. onViewCreated sets up the toolbar and an adapter that combines top-up and Q&A
 * view holders, then asks the view model for Q&A data. A TopupSuccess state supplies three
 * responses, and the list is built from them: an optional recommended section, the main payment
 * methods, an optional "other" section and the FAQ. Turning the recommended switch off opens a
 * confirmation dialog; confirming asks the view model to detach the balance, and the
 * RequestDetachBalanceSuccess state then navigates to the returned uri. Every other state goes to
 * the base class.
 */
package kz.dorvovik.topup.presentation.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeNavigationFragment
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.feature_analytics.domain.AnalyticsType
import kz.dorvovik.feature_qna.presentation.AnswerBottomDialog
import kz.dorvovik.feature_qna.presentation.displayItems.QnaDisplay.QnaHeader
import kz.dorvovik.feature_qna.presentation.displayItems.QnaDisplay.QnaItem
import kz.dorvovik.feature_qna.presentation.displayItems.QnaDisplayItem
import kz.dorvovik.feature_qna.presentation.viewHolders.QnaViewHolderFactory
import kz.dorvovik.presentation.base.adapter.CombinedDisplayAdapter
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayAdapter
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.extensions.formatPhoneNumber
import kz.dorvovik.presentation.utils.JWTUtils
import kz.dorvovik.presentation.widget.RoundedDialog
import kz.dorvovik.topup.presentation.R
import kz.dorvovik.topup.presentation.adapters.TopupItemDecorator
import kz.dorvovik.topup.presentation.adapters.TopupViewHolderFactory
import kz.dorvovik.topup.presentation.databinding.FragmentTopupMainBinding
import kz.dorvovik.topup.presentation.viewmodel.TopupViewModel
import kz.dorvovik.topup.presentation.viewmodel.viewstate.TopupVS
import kz.dorvovik.topup.presentation.widget.TopupDisplayItem.Header
import kz.dorvovik.topup.presentation.widget.TopupDisplayItem.MainTopupItem
import kz.dorvovik.topup.presentation.widget.TopupDisplayItem.OtherAppItem
import kz.dorvovik.topup.presentation.widget.TopupDisplayItem.RecommendedItem

class TopupMainFragment :
    BaseComposeNavigationFragment(R.layout.fragment_topup_main) {

    /**
     * Binds to the layout that the base class inflates from R.layout.fragment_topup_main, rather
     * than inflating a new one.
     */
    private val binding: FragmentTopupMainBinding by viewBinding(CreateMethod.BIND)

    /**
     * Koin's sharedViewModel is scoped to the activity, so this state outlives the fragment's view
     * and is shared with other fragments of the same activity.
     */
    override val viewModel by sharedViewModel<TopupViewModel>()
    /**
     * Stays null until onViewCreated; a TopupSuccess that arrives before then is dropped by the
     * early return below.
     */
    private var displayAdapter: DisplayAdapter? = null

    override fun observeViewModel() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TopupVS.RequestDetachBalanceSuccess -> {
                    navController?.navigate(state.uri)
                    hideLoading()
                    // Clears the consumed state, so an observer registered later (for example when
                    // this view is recreated) does not receive the success again and navigate a
                    // second time.
                    viewModel.state.value = null
                }

                is TopupVS.TopupSuccess -> {
                    hideLoading()

                    // Destructures in a fixed order: Q&A, balance, then card. Swapping components
                    // here would feed the wrong data to every section below.
                    val (qnaResponse, balanceResponse, cardResponse) = state.response
                    // Kept on the view model because the OtherAppItem click handler reads it
                    // later, when the user taps, not when the list is built.
                    viewModel.cardFullData = cardResponse
                    // Loading is already hidden at this point, so an early return still removes
                    // the spinner while leaving the list unchanged.
                    val adapter = displayAdapter ?: return@observe
                    // A non-null mobile balance drives two things: whether the recommended switch
                    // starts checked and whether the credit payment item is added.
                    val isMobileBalance = balanceResponse?.mobile != null

                    adapter.submitItems(
                        ArrayList(buildList<DisplayItem> {
                            // The recommended section appears only when the access token carries
                            // this role; otherwise the list starts with the "main" header.
                            if (JWTUtils.hasRole(viewModel.userRepository.getAccessToken(), "r_beeline_client")) {
                                add(Header(getString(R.string.recommended)))
                                add(
                                    RecommendedItem(
                                        account = viewModel.userRepository.getPhoneNumber().formatPhoneNumber(),
                                        balance = balanceResponse?.mobile,
                                        isMobileBalance,
                                        ::attachBalanceCheckedListener,
                                        ::navigateToDetailedSettings
                                    )
                                )
                            }

                            add(Header(getString(R.string.main)))

                            addAll(
                                buildList<MainTopupItem> {
                                    add(MainTopupItem(
                                        R.drawable.bg_topup_white,
                                        iconResource = R.drawable.ic_card_my,
                                        header = getString(R.string.bank_card),
                                        description = getString(R.string.card_instruction),
                                        listener = {
                                            navController?.navigate(
                                                ActionOnlyNavDirections(R.id.action_topupMainFragment_to_myBankFragment)
                                            )
                                        },
                                        isArrowVisible = true
                                    ))

                                    if (isMobileBalance) {
                                        add(MainTopupItem(
                                            background = R.drawable.bg_topup_orange,
                                            iconResource = R.drawable.ic_phone,
                                            header = getString(R.string.payment_by_credit_card),
                                            commission = getString(R.string.by_credit),
                                            description = getString(R.string.loan_time),
                                            listener = {
                                                navController?.navigate(
                                                    ActionParser.parseNavigationUri(Action("BEELINE_TRUST_PAYMENT", null))
                                                )
                                            }
                                        ))
                                    }

                                    // When only the bank card item was added (no mobile balance),
                                    // that single item is recolored green. For example,
                                    // isMobileBalance false gives size 1, so item 0 becomes a copy
                                    // with bg_topup_green; with two items, white and orange stay
                                    // as they are.
                                    if (size == 1) {
                                        val item = last()
                                        this[0] = item.copy(background = R.drawable.bg_topup_green)
                                    }
                                }
                            )

                            // Reads the value stored at the top of this branch, so the "other"
                            // section appears only when the card response was non-null.
                            if (viewModel.cardFullData != null) {
                                add(Header(getString(R.string.other)))
                                // A tap copies the card PAN to the clipboard as plain text
                                // labelled "Pan", then navigates to third-party banks after 800
                                // ms.
                                add(OtherAppItem {
                                    viewModel.cardFullData?.let { card ->
                                        val clipboard = ContextCompat.getSystemService(
                                            requireContext(),
                                            ClipboardManager::class.java
                                        )
                                        val clipData = ClipData.newPlainText("Pan", card.pan)
                                        // getSystemService can return null, in which case nothing
                                        // is copied but the delayed navigation still runs.
                                        clipboard?.setPrimaryClip(clipData)
                                    }
                                    // Open third-party banks after a short delay
                                    lifecycleScope.launch {
                                        delay(800)
                                        navController?.navigate(
                                            ActionParser.parseNavigationUri(Action("THIRD_PARTY_BANKS", null))
                                        )
                                    }
                                })
                            }

                            add(QnaHeader(getString(R.string.frequently_asked_questions)))
                            add(QnaItem(
                                buildList {
                                    // Each question becomes an item whose click logs a Firebase
                                    // event and opens the answer sheet. The sheet uses the URL of
                                    // the clicked item, which is passed in as the lambda
                                    // parameter.
                                    addAll(qnaResponse.questions.map { qna ->
                                        QnaDisplayItem(
                                            title = qna.titleKey.getText,
                                            textColor = R.color.qnaIconColor,
                                            background = R.color.answerBg,
                                            answerUrl = qna.answerUrl
                                        ) { item ->
                                            sendAnalyticsEvent(
                                                getString(R.string.event_qna_open),
                                                AnalyticsType.FIREBASE
                                            )
                                            AnswerBottomDialog.newInstance(
                                                answerUrl = item.answerUrl
                                            ).show(childFragmentManager, "AnswerBottomDialog")
                                        }
                                    })

                                    // The "ask your question" entry is appended after all
                                    // questions with an empty answerUrl, and its click goes to the
                                    // support flow instead of the answer sheet.
                                    if (qnaResponse.canCreateNewQuestion) {
                                        add(QnaDisplayItem(
                                            title = getString(R.string.ask_your_question),
                                            textColor = R.color.qnaAskIconColor,
                                            background = R.color.sendQuestionBg,
                                            answerUrl = ""
                                        ) {
                                            navController?.navigate(
                                                ActionParser.parseNavigationUri(Action("IDENTIFICATION_SUPPORT", null))
                                            )
                                        })
                                    }
                                }
                            ))
                        })
                    )
                }

                else -> observeBaseViewState(state)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(R.string.topup_title)
        // A new adapter is created for every view creation, so items submitted to a previous
        // view's adapter are not carried over.
        displayAdapter = DisplayAdapter(
            CombinedDisplayAdapter(
                TopupViewHolderFactory(),
                QnaViewHolderFactory()
            )
        )
        setToolbarContainer(binding.composeView)
        // navigateUp returns a Boolean, so the popBackStack fallback runs only when navController
        // is null.
        initToolbar(getString(R.string.replenishment), {
            navController?.navigateUp() ?: parentFragmentManager.popBackStack()
        })

        binding.itemsList.run {
            // The decorator receives the view holder models from the combined factory, or an empty
            // list when the adapter or factory is missing.
            val modelsList = displayAdapter?.factory?.viewHoldersModels.orEmpty()
            addItemDecoration(TopupItemDecorator(modelsList))
            adapter = displayAdapter
        }

        // Starts the data request. The list is filled only when the state later becomes
        // TopupSuccess.
        viewModel.getQna()
    }

    /**
     * Passed to RecommendedItem as the switch callback. A checked switch goes straight to the
     * attach flow. An unchecked switch asks for confirmation with Cancel (id 0) and Detach (id 1)
     * buttons.
     */
    fun attachBalanceCheckedListener(value: Boolean, switch: SwitchMaterial) {
        when (value) {
            true -> navigateToAttachBalance()
            else -> {
                val dialogData = RoundedDialog.Companion.DialogData(
                    title = getString(kz.dorvovik.attachbalance.presentation.R.string.detach_mobile_balance_dialog_title),
                    description = getString(kz.dorvovik.attachbalance.presentation.R.string.detach_mobile_balance_dialog_desc),
                    buttons = listOf(
                        RoundedDialog.Companion.ButtonData(
                            getString(kz.dorvovik.attachbalance.presentation.R.string.cancel), 0, null
                        ),
                        RoundedDialog.Companion.ButtonData(
                            getString(kz.dorvovik.attachbalance.presentation.R.string.detach), 1, null
                        )
                    )
                )
                val roundedDialog = RoundedDialog(requireActivity(), dialogData)

                roundedDialog.clickListener = { buttonData, _ ->
                    if (buttonData.id == 1) {
                        viewModel.requestDetachBalance()
                    } else {
                        // Removes the listener before forcing the switch back on. Setting
                        // isChecked to true with the listener attached would call this method with
                        // true and open the attach flow.
                        switch.setOnCheckedChangeListener(null)
                        switch.isChecked = true
                        // Reattaches a listener that routes through this same method, so later
                        // toggles are handled the same way.
                        switch.setOnCheckedChangeListener { _, value ->
                            attachBalanceCheckedListener(value, switch)
                        }
                    }
                }
                // Dismissing the dialog without pressing a button (back or outside tap) restores
                // the switch to on, using the same remove, set and reattach order as Cancel.
                roundedDialog.setOnCancelListener {
                    switch.setOnCheckedChangeListener(null)
                    switch.isChecked = true
                    switch.setOnCheckedChangeListener { _, value ->
                        attachBalanceCheckedListener(value, switch)
                    }
                }
                roundedDialog.show()
            }
        }
    }

    /**
     * Opens the attach-balance flow and tells it the user came from the top-up page.
     */
    private fun navigateToAttachBalance() {
        navController?.let { navContoller ->
            navContoller.navigate(
                ActionParser.parseNavigationUri(
                    Action("ATTACH_BALANCE", hashMapOf("arg_page_from" to "page_from_topup"))
                )
            )
        }
    }

    /**
     * Passes the attachment state as the string "true" or "false", because the action arguments
     * are a map of strings.
     */
    private fun navigateToDetailedSettings(isAttached: Boolean) {
        navController?.let { navContoller ->
            navContoller.navigate(
                ActionParser.parseNavigationUri(
                    Action("ATTACH_BALANCE_DETAILED", hashMapOf("arg_is_attached" to isAttached.toString()))
                )
            )
        }
    }

    /**
     * Names of the events logged when the screen opens, one for each analytics service.
     */
    override fun getInitAnalyticsEvent() = getString(R.string.event_topup_main_start)
    override fun getInitAnalyticsEventAppMetrica() = getString(R.string.app_metric_event_14)
}
