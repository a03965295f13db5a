/*
 * Drives the bonus screen: it asks the shared BonusViewModel to load everything and turns each
 * view state it emits into an update of one screen area. Those areas are the balance header, rank
 * image, promo lists, limit widget, super power card, history and Q&A list. initViews wires the
 * toolbar, click handlers, Q&A list and history container, then shows shimmer placeholders that
 * later states replace. Withdrawal goes from the button to viewModel.initWithdraw, then through
 * WithdrawInitSuccess to a bottom dialog. WithdrawConfirmSuccess shows a success snackbar and
 * reloads all data. Promo item clicks open an answer dialog only while the view model's
 * bonusClickAvailable flag is true.
 */
package kz.dorvovik.bonus.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.transition.TransitionManager
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.ActionOnlyNavDirections
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import java.math.BigDecimal
import java.util.Currency
import kz.dorvovik.baseCommon.commoncompose.composable.ToolbarTextButton
import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeNavigationFragment
import kz.dorvovik.base_history.models.response.HistoryItem
import kz.dorvovik.bonus.domain.entity.SuperPowerEntity
import kz.dorvovik.bonus.domain.entity.bonus.BonusHeaderEntity
import kz.dorvovik.bonus.domain.entity.enum_.BonusTypeEnum
import kz.dorvovik.bonus.domain.entity.limits.BonusLimitEntity
import kz.dorvovik.bonus.domain.entity.promo.BonusPromoEntityV2
import kz.dorvovik.bonus.presentation.adapters.BonusPromoAdapterV2
import kz.dorvovik.bonus.presentation.databinding.FragmentBonusMainV2Binding
import kz.dorvovik.bonus.presentation.viewmodel.BonusViewModel
import kz.dorvovik.bonus.presentation.viewmodel.state.BonusVS
import kz.dorvovik.bonus.presentation.widget.BonusLimit
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.feature_analytics.domain.AnalyticsType
import kz.dorvovik.feature_qna.data.network.dto.QnaResponse
import kz.dorvovik.feature_qna.presentation.AnswerBottomDialog
import kz.dorvovik.feature_qna.presentation.displayItems.QnaDisplay
import kz.dorvovik.feature_qna.presentation.displayItems.QnaDisplayItem
import kz.dorvovik.feature_qna.presentation.viewHolders.QnaItemDecorator
import kz.dorvovik.feature_qna.presentation.viewHolders.QnaViewHolderFactory
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.presentation.base.adapter.OnListItemClickListener
import kz.dorvovik.presentation.base.adapter.ShimmerAdapter
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayAdapter
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.extensions.createShimmerAdapter
import kz.dorvovik.presentation.extensions.hide
import kz.dorvovik.presentation.extensions.loadImage
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.presentation.extensions.show
import kz.dorvovik.presentation.utils.ShimmerUtils
import kz.dorvovik.presentation.utils.ShimmerViewState
import kz.dorvovik.presentation.utils.SumUtils
import kz.dorvovik.presentation.widget.SimplySnackbar
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

/**
 * Implements the promo click listener itself, so both promo adapters are built with this fragment
 * as their listener and share onListItemClick.
 */
class BonusMainFragment : BaseComposeNavigationFragment(R.layout.fragment_bonus_main_v2),
    OnListItemClickListener<BonusPromoEntityV2> {

    /**
     * Koin's sharedViewModel resolves the view model from the host activity's scope, not from this
     * fragment's own store.
     */
    override val viewModel: BonusViewModel by sharedViewModel()
    /**
     * CreateMethod.BIND binds to the view already inflated from the layout id passed to the
     * constructor, rather than inflating a new one.
     */
    private val binding: FragmentBonusMainV2Binding by viewBinding(CreateMethod.BIND)
    /**
     * Promos are split by type into two recyclers, so each gets its own adapter instance; both are
     * created lazily on first use.
     */
    private val promoAdapterAdditional by lazy { BonusPromoAdapterV2(this) }
    private val promoAdapterPermanent by lazy { BonusPromoAdapterV2(this) }

    /**
     * Its items are replaced wholesale by setToRecycler, and its factory also supplies the
     * view-holder models that initQna hands to the item decorator.
     */
    private val qnaAdapter by lazy {
        DisplayAdapter(factory = QnaViewHolderFactory())
    }


    /**
     * Builds a header followed by a single QnaItem holding every question; for example, three
     * questions with canCreateNewQuestion true give two display items, the second wrapping four
     * entries.
     */
    private fun getQnaDisplay(response: QnaResponse): List<DisplayItem> {
        return mutableListOf<DisplayItem>().apply {
            add(QnaDisplay.QnaHeader(title = getString(R.string.frequently_asked_questions)))
            val questions = mutableListOf<QnaDisplayItem>()
            // Each question's listener logs an analytics event and opens the answer dialog with
            // the clicked item's own answerUrl.
            questions.addAll(response.questions.map { item ->
                QnaDisplayItem(
                    id = item.id,
                    title = item.titleKey.getText,
                    textColor = R.color.qna_question_text,
                    background = R.color.qna_question_icon,
                    answerUrl = item.answerUrl,
                    listener = {
                        sendAnalyticsEvent(getString(R.string.event_qna_open), AnalyticsType.FIREBASE)
                        AnswerBottomDialog.newInstance(it.answerUrl)
                            .show(childFragmentManager, "AnswerBottomDialog")
                    }
                )
            })
            // Extra entry that leads to support when new questions may be asked
            if (response.canCreateNewQuestion) {
                // The ask entry has no id and an empty answerUrl, so its listener navigates
                // through ActionParser instead of opening an answer dialog.
                questions.add(
                    QnaDisplayItem(
                        title = getString(R.string.ask_your_question),
                        textColor = R.color.qna_ask_text,
                        background = R.color.qna_ask_icon,
                        answerUrl = "",
                        listener = {
                            navController?.navigate(
                                Action(
                                    "IDENTIFICATION_SUPPORT",
                                    null
                                ).let(ActionParser::parseNavigationUri)
                            )
                        }
                    )
                )
            }
            // All questions, including the optional ask entry, go into one QnaItem, so the
            // recycler shows them as one grouped block under the header.
            add(QnaDisplay.QnaItem(questions))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Data is requested before the observer is attached; results arrive later as view states
        // handled below.
        viewModel.loadAll()
        // Most result states call hideLoading before filling their area, but QnaSuccess does not.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is BonusVS.DataLoading -> showLoadingData()
                is BonusVS.HeaderLoadedSuccess -> {
                    hideLoading()
                    setHeaderData(viewState.header)
                }

                is BonusVS.WithdrawInitSuccess -> {
                    sendAnalyticsEvent(R.string.event_bonus_main_withdraw)
                    hideLoading()
                    val bonusData = viewState.response
                    BonusWithdrawBottomDialog().apply {
                        // The init response is handed to the withdraw dialog as a fragment
                        // argument under the key "ARG_BONUS_DATA".
                        arguments = bundleOf(
                            "ARG_BONUS_DATA" to bonusData,
                        )
                    }.show(childFragmentManager, "BonusWithdrawBottomDialog")
                }

                is BonusVS.NotEnoughBonuses -> {
                    sendAnalyticsEvent(R.string.event_bonus_main_not_enough_bonus)
                    hideLoading()
                    SimplySnackbar.create(
                        view = requireView(),
                        text = getString(R.string.not_enough_bonuses),
                        duration = Snackbar.LENGTH_LONG,
                    ).show()
                }

                is BonusVS.IdentificationRequired -> {
                    sendAnalyticsEvent(R.string.event_bonus_main_identification)
                    hideLoading()
                    // The server message is shown when present; a null message falls back to the
                    // generic identification string.
                    SimplySnackbar.create(
                        view = requireView(),
                        text = viewState.message ?: getString(R.string.complete_identification),
                        duration = Snackbar.LENGTH_LONG,
                    ).show()
                }

                is BonusVS.WithdrawConfirmSuccess -> {
                    hideLoading()
                    showSnackbar().show()
                    // Reloads after a confirmed withdrawal so that the balance, limits and history
                    // show the new amounts.
                    viewModel.loadAll()
                }

                is BonusVS.BonusRankSuccess -> {
                    hideLoading()
                    binding.ivAmountImage.loadImage(viewState.bonusRank.imageUrl)
                }

                is BonusVS.QnaSuccess -> setToRecycler(viewState.response)

                is BonusVS.PromoLoadedSuccess -> {
                    hideLoading()

                    setPromoData(viewState.promos)
                }

                is BonusVS.BonusLimitSuccess -> {
                    hideLoading()
                    setBonusLimit(viewState.bonus)
                }

                is BonusVS.SuperPowerSuccess -> {
                    hideLoading()

                    setSuperPowerData(viewState.superPower)
                }

                is BonusVS.HistoryLoadedSuccess -> {
                    hideLoading()

                    setHistoryData(viewState.items)
                }

                else -> observeBaseViewState(viewState)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onListItemClick(item: BonusPromoEntityV2, position: Int) {
        // The flag is a nullable Boolean, so both false and a not-yet-set null ignore the click.
        when (viewModel.bonusClickAvailable.value) {
            true -> {
                val bottomSheet = AnswerBottomDialog.newInstance(item.redirectUrl)
                bottomSheet.show(childFragmentManager, "PromoAnswerBottomDialog")
            }

            else -> {
            }
        }

    }

    /**
     * Clears this fragment's ViewModelStore before leaving, then navigates up, or pops the parent
     * back stack when there is no navController.
     */
    override val onBackPressedOverrideCallback: () -> Unit = {
        viewModelStore.clear()
        navController?.navigateUp() ?: parentFragmentManager.popBackStack()
    }

    /**
     * showLoadingData runs last, after the recyclers and history container are set up, because it
     * installs placeholder adapters on them.
     */
    private fun initViews() {
        initToolbar()
        initClickers()
        initQna()
        initHistory()
        showLoadingData()
    }

    private fun setHistoryData(data: List<HistoryItem>?) {
        binding.historyContainer.apply {
            // Animates the container as it is shown or hidden.
            TransitionManager.beginDelayedTransition(this)
            // A null or empty list hides the whole history block instead of showing an empty list.
            if (data.isNullOrEmpty()) hide()
            else {
                setData(data)
                show()
            }
        }
    }

    private fun setPromoData(promoResponse: List<BonusPromoEntityV2>?) {
        // Null input gives two empty lists, and promos of any other type are dropped; for example,
        // [PERMANENT, ADDITIONAL, PERMANENT] gives two permanent items and one additional item.
        val permanentList = promoResponse?.filter { it.type == BonusTypeEnum.PERMANENT }.orEmpty()
        val additionalList = promoResponse?.filter { it.type == BonusTypeEnum.ADDITIONAL }.orEmpty()

        // Reattaches the real adapters, replacing the shimmer adapters that showLoadingData put on
        // these recyclers.
        initRecyclers()
        setPermanentData(permanentList)
        setAdditionalData(additionalList)
    }

    private fun setAdditionalData(additionalList: List<BonusPromoEntityV2>) {
        promoAdapterAdditional.items = additionalList
    }

    private fun setPermanentData(permanentList: List<BonusPromoEntityV2>) {
        promoAdapterPermanent.items = permanentList
    }

    private fun initRecyclers() {
        binding.apply {
            permanentRecyclerView.adapter = promoAdapterPermanent
            additionalBonusRecyclerView.adapter = promoAdapterAdditional
        }
    }

    private fun setSuperPowerData(superPower: SuperPowerEntity) {
        // The card was hidden by showLoadingData and is shown again only once super power data
        // arrives.
        binding.cvSPower.show()
        binding.apply {
            val icon = superPower.imageUrl

            if (icon != null) {
                actionIcon.loadIcon(
                    placeholder = R.drawable.ic_link,
                    url = icon
                )

                when (icon.isBlank()) {
                    true -> R.drawable.img_onboarding_3
                    else -> null
                }
            }

            val header = superPower.header
            // Whether a header is present decides the styling: with one, the card is clickable on
            // the primary color with white text and a visible description; without one, it is
            // non-clickable on the card background with dark text.
            val isVisible = header != null
            tvSpDescription.isVisible = isVisible

            cvSPower.apply {
                isClickable = isVisible
                val backgroundColor = if (isVisible) R.color.colorPrimary
                else R.color.card_background
                val mainTextColor = if (isVisible) R.color.white
                else R.color.dark
                subtitleText.setTextColor(ContextCompat.getColor(requireContext(), mainTextColor))
                tvSpDescription.setTextColor(ContextCompat.getColor(requireContext(), mainTextColor))
                setCardBackgroundColor(ContextCompat.getColor(requireContext(), backgroundColor))
            }

            val description = superPower.description
            // With a header, the header is the title and the description goes beneath it; without
            // one, the description itself becomes the title.
            if (header != null) {
                subtitleText.text = header.getTextOrKey()
                tvSpDescription.text = description.getTextOrKey()
            } else {
                subtitleText.text = description.getTextOrKey()
            }
        }

    }

    private fun initHistory() {
        with(binding) {
            historyContainer.apply {
                // fullDate is set once here, and "see all" navigates to the bonus history screen.
                fullDate = true
                seeAllCLickListener = {
                    navController?.navigate(ActionOnlyNavDirections(R.id.action_bonusHistoryFragment))
                }
            }
        }
    }

    private fun initShimmerHistoryAdapter() {
        // Five placeholder rows stand in for history until setHistoryData supplies the real list.
        val adapter = ShimmerAdapter(listOf(R.layout.shimmer_history_list_item), 5)
        binding.historyContainer.apply {
            recycler.adapter = adapter
            container.visibility = View.VISIBLE
            setContentVisibility(false)
        }
    }

    private fun initQna() {
        binding.rvQna.apply {
            // The decorator is built from the same factory's view-holder models, so spacing
            // follows the item types the adapter can render.
            addItemDecoration(QnaItemDecorator(qnaAdapter.factory.viewHoldersModels))
            adapter = qnaAdapter
        }
    }

    private fun initClickers() {
        with(binding) {
            withdrawButton.apply {
                // The result of initWithdraw comes back through observeViewModel as a view state,
                // for example WithdrawInitSuccess or NotEnoughBonuses.
                setSafeOnClickListener {
                    sendAnalyticsEvent(R.string.event_bonus_main_withdraw_click)
                    viewModel.initWithdraw()
                }
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_kebab_menu,
                    0,
                    0,
                    0
                )
            }
            rateButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_status,
                0,
                0,
                0
            )

            cvSPower.setSafeOnClickListener {
                // startActivity throws when no app can open the link; the exception is logged and
                // the click does nothing.
                try {
                    val link = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.superPowerLink))
                    )
                    startActivity(link)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            refreshLayout.setOnRefreshListener {
                // The pull-to-refresh spinner is dismissed at once, and progress is shown through
                // the view states that loadAll produces.
                refreshLayout.isRefreshing = false
                viewModel.loadAll()
            }
        }
    }

    private fun initToolbar() {
        setToolbarContainer(binding.toolbarContainer)
        initToolbar(getString(R.string.bonuses_title),
            navigationAction = {
                viewModelStore.clear()
                navController?.navigateUp() ?: parentFragmentManager.popBackStack()
            },
            actionButton = {
                ToolbarTextButton(getString(R.string.conditions), {
                    sendAnalyticsEvent(R.string.event_bonus_main_conditions)
                    // Bonus conditions document in the app language
                    val stringUrl = when (viewModel.localeRepository.getLanguage()) {
                        "kk" -> "document/bonusInfo/kk"
                        "ru" -> "document/bonusInfo/ru"
                        else -> "document/bonusInfo/en"
                    }

                    // The document path is appended to OpenApiClient.SERVER_URL.
                    val source = OpenApiClient.SERVER_URL + stringUrl
                    val linkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(source))
                    try {
                        startActivity(linkIntent)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                })
            }
        )
    }

    private fun setHeaderData(data: BonusHeaderEntity?) {
        // A missing header or missing amount is treated as a zero balance.
        val bonusCount = data?.amountOfBonus?.value ?: BigDecimal.ZERO
        val balanceFormatted = SumUtils.buildSpannableSum(
            context = requireContext(),
            value = bonusCount,
            currency = Currency.getInstance("AED")
        )
        binding.titleText.text = balanceFormatted
        // When isPermanent is null, including when data itself is null, the button is enabled only
        // for a non-zero balance; for example, null data gives zero and a disabled button.
        binding.withdrawButton.isEnabled = data?.isPermanent ?: (bonusCount.signum() != 0)
        val rate = data?.bonusRate?.value
        // A null rate becomes an empty string in the status title, so the format argument is never
        // null.
        binding.rateButton.text = getString(R.string.bonus_status_title, rate?.toString().orEmpty())
    }

    private fun setBonusLimit(bonusLimit: BonusLimitEntity) {
        // Replaces the compose content on each BonusLimitSuccess; null limit, current and remains
        // values are shown as zero.
        binding.composeView.setContent {
            BonusLimit(
                modifier = Modifier,
                title = bonusLimit.title.messageOrKey,
                subtitle = bonusLimit.description.messageOrKey,
                progress = bonusLimit.percentage,
                limit = bonusLimit.limit ?: BigDecimal.ZERO,
                current = bonusLimit.current ?: BigDecimal.ZERO,
                remains = bonusLimit.remains ?: BigDecimal.ZERO
            )
        }
    }

    private fun setToRecycler(response: QnaResponse) {
        // The list is replaced and the whole adapter refreshed, with no per-item diffing.
        qnaAdapter.items = getQnaDisplay(response).toMutableList()
        qnaAdapter.notifyDataSetChanged()
    }

    /**
     * Each ListShimmer gets a placeholder adapter; for each ViewGroupShimmer the shimmer container
     * is hidden, the content is shown and the shimmer runs on the content; ComplexListShimmer is
     * ignored.
     */
    private fun showLoadingData() {
        with(ShimmerUtils) {
            mutableListOf<ShimmerViewState>().apply { with(binding) {
                add(ShimmerViewState.ViewGroupShimmer(llTopMainData, clTopMainDataShimmer))
                add(ShimmerViewState.ViewGroupShimmer(rvQna, clQnaShimmer))
                add(ShimmerViewState.ListShimmer(permanentRecyclerView))
                add(ShimmerViewState.ListShimmer(additionalBonusRecyclerView))
                add(ShimmerViewState.ViewGroupShimmer(composeView, composeViewShimmer))

                forEach { state ->
                    when (state) {
                        is ShimmerViewState.ListShimmer -> {
                            state.recyclerView.adapter = createShimmerAdapter(
                                viewHolderLayout = state.itemLayoutRes,
                                itemCount = state.itemCount
                            )
                        }

                        is ShimmerViewState.ViewGroupShimmer -> {
                            state.shimmerContainer.hide()
                            state.contentContainer.show()
                            startShimmer(state.contentContainer)
                        }

                        is ShimmerViewState.ComplexListShimmer -> {}
                    }
                }

            } }
            // The shimmer stops after 1000 ms whether or not any data has arrived.
            Handler().postDelayed({
                ShimmerUtils.stopShimmer()
            }, 1000)
            initShimmerHistoryAdapter()
            binding.cvSPower.hide()
        }
    }

    private fun showSnackbar(): Snackbar {
        // Uses an empty-text snackbar lasting 5000 ms, with the custom success layout inserted at
        // index 0 of the snackbar's own layout.
        return Snackbar.make(requireView(), "", 5000).apply {
            val customView: View = layoutInflater.inflate(R.layout.success_snackbar, null)

            (view as Snackbar.SnackbarLayout).apply {
                layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                    // These margins are raw pixel values, and the snackbar is stretched to the
                    // full width of its parent.
                    setMargins(15, 0, 15, 15)
                    width = FrameLayout.LayoutParams.MATCH_PARENT
                }
                addView(customView, 0)
            }
        }
    }

}
