/*
 * Builds the referral screen: a view pager with an inviter page and, when the state includes a
 * referral list, a second referral page switched by tabs. The fragment reacts to view-model
 * states, filling or refreshing those pages, sharing and copying promo text, and following
 * navigation actions. It also appends question-and-answer sections to either list. onViewCreated
 * sets up the toolbar and starts the loads. onDestroyView resets the view model's state and item
 * lists, because that view model outlives the fragment's view.
 */
package kz.dorvovik.referral.presentation.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.inputmethod.CallbackDispatcher

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import java.math.BigDecimal
import java.text.MessageFormat

import kz.dorvovik.baseCommon.commoncompose.composable.ToolbarTextButton
import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeNavigationFragment
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.common.impl.sharing.LocaleRepository
import kz.dorvovik.feature_analytics.domain.AnalyticsType
import kz.dorvovik.feature_qna.data.network.dto.QnaResponse
import kz.dorvovik.feature_qna.data.network.dto.QnaScope
import kz.dorvovik.feature_qna.presentation.AnswerBottomDialog
import kz.dorvovik.feature_qna.presentation.displayItems.QnaDisplay
import kz.dorvovik.feature_qna.presentation.displayItems.QnaDisplayItem
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.extensions.hide
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.presentation.extensions.show
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.presentation.widget.BottomSheetWebView
import kz.dorvovik.referral.presentation.R
import kz.dorvovik.referral.presentation.adapter.ViewPagerAdapter
import kz.dorvovik.referral.presentation.databinding.FragmentReferralBinding
import kz.dorvovik.referral.presentation.displayItems.ReferralDisplay
import kz.dorvovik.referral.presentation.displayItems.ViewPagerDisplay
import kz.dorvovik.referral.presentation.viewmodel.ReferralVS
import kz.dorvovik.referral.presentation.viewmodel.ReferralViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ReferralFragment : BaseComposeNavigationFragment(R.layout.fragment_referral) {

    /**
     * Bound to the view inflated from fragment_referral, so it is usable only between view
     * creation and view destruction.
     */
    private val binding: FragmentReferralBinding by viewBinding(CreateMethod.BIND)

    /**
     * One adapter per fragment instance, kept across view recreation; onViewCreated reattaches it
     * to the new pager, and OnSetAdapter replaces its items.
     */
    private val viewPagerAdapter by lazy { ViewPagerAdapter() }

    /**
     * Read only after the tab mediator is attached; while a tab is null, its safe-call chain skips
     * installing the click listener.
     */
    internal var inviterTab: TabLayout.Tab? = null
    internal var referralTab: TabLayout.Tab? = null

    /**
     * Koin's sharedViewModel scopes this to the host activity, so its state and item lists outlive
     * this fragment's view.
     */
    override val viewModel: ReferralViewModel by sharedViewModel()
    private val localeRepository: LocaleRepository by inject()

    /**
     * Resolved once, on first use, for this fragment instance, then passed to the bottom-sheet web
     * view.
     */
    private val lang by lazy { localeRepository.getLanguage() }

    /**
     * Only Error is acted on, by hiding the loader and showing its message; null and every other
     * base state do nothing.
     */
    override fun observeBaseViewState(state: BaseViewState?) {
        when (state) {
            is BaseViewState.Error -> {
                hideLoading()
                showMessage(state.message)
            }
            else -> {}
        }
    }

    override fun getInitAnalyticsEvent(): String {
        return getString(R.string.event_referral_opened)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observed with viewLifecycleOwner, so delivery stops when the view is destroyed; any
        // state not matched here goes to observeBaseViewState.
        viewModel.state.observe(viewLifecycleOwner) { vs: BaseViewState? ->
            when (vs) {
                is ReferralVS.OnSetAdapter -> {
                    val referralList = vs.inviterList
                    binding.apply {
                        // With a non-null referralList there are two pages, vs.inviterList at
                        // index 0 and the referral list at index 1, and tabs are shown. Otherwise
                        // only the inviter page exists and the tabs are hidden.
                        val newList = if (vs.referralList != null) {
                            tabLayout.show()
                            arrayListOf(
                                ViewPagerDisplay(referralList),
                                ViewPagerDisplay(vs.referralList),
                            )
                        } else {
                            tabLayout.hide()
                            arrayListOf(
                                ViewPagerDisplay(referralList)
                            )
                        }
                        viewPagerAdapter.apply {
                            notifyDataSetChanged()
                            items = newList
                        }
                        // Reassigning the adapter makes the pager rebind its pages against the new
                        // item list.
                        pager.adapter = viewPagerAdapter
                        // The mediator is attached only when isRefreshing is false, so the loader
                        // OnSetAdapter does not link a mediator to the tabs and pager. attach()
                        // creates the tabs, so their click listeners are set after it.
                        if (!vs.isRefreshing) {
                            TabLayoutMediator(tabLayout, pager, CallbackDispatcher(this@ReferralFragment, 0)).attach()
                            // Each tab click moves the pager to that tab's page and sends that
                            // page's backend analytics event.
                            inviterTab?.view?.setSafeOnClickListener {
                                pager.currentItem = 0
                                sendAnalyticsEvent(getString(R.string.event_referral_inviter_screen_enter), AnalyticsType.BACKEND)
                            }
                            referralTab?.view?.setSafeOnClickListener {
                                pager.currentItem = 1
                                sendAnalyticsEvent(getString(R.string.event_referral_referral_screen_enter), AnalyticsType.BACKEND)
                            }
                        }
                    }
                }
                is ReferralVS.OnUpdateReferralList -> {
                    // The referral list is always the last page
                    viewPagerAdapter.apply {
                        // With two pages this is index 1. With only the inviter page it is index
                        // 0, the same page OnUpdateInviterList writes.
                        items[itemCount - 1].items = vs.referralList
                        notifyItemChanged(itemCount - 1)
                    }
                }
                is ReferralVS.OnUpdateInviterList -> {
                    viewPagerAdapter.apply {
                        // The inviter list is index 0 in both the one-page and the two-page
                        // layout.
                        items[0].items = vs.inviterList
                        notifyItemChanged(0)
                    }
                }
                is ReferralVS.OnShareClick -> {
                    // Html.fromHtml turns the formatted HTML into a Spanned, and toString keeps
                    // only its plain text. API 24 and up use the flag overload; older devices use
                    // the deprecated one-argument form.
                    var sharingBody: String =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // Replacing PROMO_CODE with "0" turns a {PROMO_CODE} marker into
                            // MessageFormat's {0} argument, which is filled with vs.shareText.
                            // MessageFormat treats single quotes as escapes, so any apostrophe in
                            // the string must be doubled.
                            val spanned = Html.fromHtml(MessageFormat.format(
                                getString(R.string.referral_share_txt).replace("PROMO_CODE", "0"),
                                vs.shareText
                            ), Html.FROM_HTML_MODE_LEGACY)
                            spanned.toString()
                        } else {
                            @Suppress("DEPRECATION")
                            val spanned = Html.fromHtml(MessageFormat.format(
                                getString(R.string.referral_share_txt).replace("PROMO_CODE", "0"),
                                vs.shareText
                            ))
                            spanned.toString()
                        }
                    // A plain-text ACTION_SEND intent wrapped in a chooser, so the user picks the
                    // receiving app; the chooser title is empty.
                    with(Intent()) {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, sharingBody)
                        type = "text/plain"
                        startActivity(Intent.createChooser(this, ""))
                    }
                }
                is ReferralVS.OnActionClick -> {
                    // NEW_VIRTUAL_CARD is redirected to NEW_VIRTUAL_CARD_WHY by a copy that keeps
                    // the params. WEB_VIEW_PAGE opens its url param in a bottom-sheet web view and
                    // does nothing without a url. Every other page is navigated as given. With a
                    // null navController, navigation is skipped.
                    if (vs.action.page == "NEW_VIRTUAL_CARD") {
                        val action = vs.action.copy(page = "NEW_VIRTUAL_CARD_WHY")
                        navController?.navigate(ActionParser.parseNavigationUri(action))
                    } else if (vs.action.page == "WEB_VIEW_PAGE") {
                        vs.action.params?.get("url")?.let {
                            val webView = BottomSheetWebView(requireContext())
                            webView.loadUrl(it, lang)
                        }
                    } else {
                        navController?.navigate(ActionParser.parseNavigationUri(vs.action))
                    }
                }
                is ReferralVS.OnCopyClick -> {
                    // The cast to a non-null type fails if the clipboard service is unavailable.
                    val manager = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java) as ClipboardManager
                    // The label is the promo-code title, while the copied text is vs.copyText.
                    manager.setPrimaryClip(ClipData.newPlainText(getString(R.string.referral_progress_promo_code_title), vs.copyText))
                    showMessage(getString(R.string.copy_to_clipboard_success_text))
                }
                is ReferralVS.OnReferralScreen -> {
                    // Selects the last page: 1 with two pages, 0 with one page, and 0 when there
                    // is no adapter.
                    val adapterItemsCount = binding.pager.adapter?.itemCount ?: 0
                    binding.pager.currentItem = if (adapterItemsCount > 0) adapterItemsCount - 1 else adapterItemsCount
                }
                is ReferralVS.OnToMainClick -> navController?.navigate(Uri.parse(getString(R.string.deepLink_MAIN)))
                is ReferralVS.QnaSuccess -> {
                    // REFERRAL_I answers go to the inviter list; any other scope goes to the
                    // referral list. The containsAll check skips appending when every built entry
                    // is already present, so a repeated response is not added twice. Inviter items
                    // need !locked, and referral items need hasExtraItem. Setting state re-enters
                    // this observer with the matching Update state, which refreshes that page.
                    when (vs.scope) {
                        QnaScope.REFERRAL_I -> {
                            val qnaList = buildQnaDisplayList(vs.response)
                            if (!viewModel.inviterItems.containsAll(qnaList) && !viewModel.locked) {
                                viewModel.inviterItems.addAll(qnaList)
                                viewModel.state.value = ReferralVS.OnUpdateInviterList(viewModel.inviterItems)
                            }
                        }
                        else -> {
                            val qnaList = buildQnaDisplayList(vs.response)
                            if (!viewModel.referralItems.containsAll(qnaList) && viewModel.hasExtraItem) {
                                viewModel.referralItems.addAll(qnaList)
                                viewModel.state.value = ReferralVS.OnUpdateReferralList(viewModel.referralItems)
                            }
                        }
                    }
                }
                else -> observeBaseViewState(vs)
            }
        }
    }

    /**
     * Returns two entries: a localized header, then one QnaItem holding every question and, when
     * allowed, an ask entry. A question click logs a Firebase event and opens AnswerBottomDialog
     * for that item's answerUrl in the child fragment manager.
     */
    private fun buildQnaDisplayList(response: QnaResponse): ArrayList<QnaDisplay> {
        return arrayListOf<QnaDisplay>().apply {
            add(QnaDisplay.QnaHeader(getString(R.string.frequently_asked_questions)))
            add(QnaDisplay.QnaItem(arrayListOf<QnaDisplayItem>().apply {
                addAll(response.questions.map { qnaItem ->
                    QnaDisplayItem(
                        qnaItem.id,
                        qnaItem.titleKey.getText,
                        R.color.referral_qna_question_text,
                        R.color.referral_qna_question_icon,
                        qnaItem.answerUrl
                    ) { item ->
                        sendAnalyticsEvent(getString(R.string.event_qna_open), AnalyticsType.FIREBASE)
                        AnswerBottomDialog
                            .newInstance(item.answerUrl)
                            .show(childFragmentManager, "AnswerBottomDialog")
                    }
                })
                // The ask entry uses id zero and an empty answer URL. Its click navigates to
                // IDENTIFICATION_SUPPORT instead of opening a dialog.
                if (response.canCreateNewQuestion) {
                    add(
                        QnaDisplayItem(
                            BigDecimal.ZERO,
                            getString(R.string.ask_your_question),
                            R.color.referral_qna_ask_text,
                            R.color.referral_qna_ask_icon,
                            ""
                        ) {
                            navController?.navigate(
                                ActionParser.parseNavigationUri(
                                    Action("IDENTIFICATION_SUPPORT", null)
                                )
                            )
                        }
                    )
                }
            })
            )
        }
    }

    /**
     * The activity-scoped LiveData would replay its last value to the next view's observer, for
     * example re-sharing or re-navigating. Setting null instead delivers null, which reaches
     * observeBaseViewState and does nothing. The item lists are rebuilt to their initial entries,
     * so the QnA added earlier can be appended again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.apply {
            state.value = null
            inviterItems = arrayListOf<DisplayItem>(
                ReferralDisplay.InviterHeaderItem(null),
                ReferralDisplay.ExtraItem(headerListener),
                ReferralDisplay.InviterRequirementItem,
            )
            referralItems = arrayListOf<DisplayItem>(
                ReferralDisplay.ReferralHeaderItem(null),
                ReferralDisplay.RequirementsItem(arrayListOf()),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both loads run on every view creation. Only the REFERRAL_I scope of QnA is requested
        // here.
        viewModel.loadReferralInfo()
        viewModel.loadQna(QnaScope.REFERRAL_I)

        binding.apply {
            setToolbarContainer(composeView)
            // Back navigates up, or pops the parent back stack when there is no navController. The
            // conditions button builds the terms URL from SERVER_URL and opens REFERRAL_TERMS with
            // it as arg_launch_url.
            initToolbar(
                title = getString(R.string.referral_code),
                navigationAction = {
                    navController?.let { findNavController ->
                        findNavController.navigateUp()
                    } ?: parentFragmentManager.popBackStack()
                },
                actionButton = {
                    ToolbarTextButton(text = getString(R.string.conditions), action = {
                        navController?.let { findNavController ->
                            val url = "${OpenApiClient.SERVER_URL}document/referral-conditions/-"
                            findNavController.navigate(
                                ActionParser.parseNavigationUri(
                                    Action(page = "REFERRAL_TERMS", params = hashMapOf("arg_launch_url" to url))
                                )
                            )
                        }
                    })
                }
            )
            // Attaching the retained adapter right away lets the pager show its current items
            // before the next OnSetAdapter arrives.
            pager.adapter = viewPagerAdapter
        }
        // Sent at view creation, before any tab click, with the same event the inviter tab sends.
        sendAnalyticsEvent(getString(R.string.event_referral_inviter_screen_enter), AnalyticsType.BACKEND)
    }
}
