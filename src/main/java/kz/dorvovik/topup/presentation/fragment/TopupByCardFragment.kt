/*
 * Lets the user type a top-up amount, shows the card chosen for payment and starts the card
 * payment, reacting to two view models that Koin shares at activity scope. SavedCardsViewModel
 * feeds the card list, swapping in a shimmer adapter while loading. TopupViewModel states drive
 * what comes next: showing the chosen card, going to the 3-D Secure web view, the finish screen,
 * saving a typed-in card, or going back. The amount is checked against the companion limits twice:
 * while typing, to enable the button, and again in toReplenish before it is stored on
 * TopupViewModel and ConfirmDialog opens. Saved cards are requested in onCreate, before any view
 * exists, and the views are set up in onViewCreated.
 */
package kz.dorvovik.topup.presentation.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import java.math.BigDecimal
import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeNavigationFragment
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.presentation.extensions.createShimmerAdapter
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.presentation.extensions.show
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.presentation.utils.KeyboardUtils
import kz.dorvovik.topup.domain.entity.SavedCardsItemEntity
import kz.dorvovik.topup.domain.mapper.PayCardMapper
import kz.dorvovik.topup.presentation.R
import kz.dorvovik.topup.presentation.adapters.SaveCardAdapterListener
import kz.dorvovik.topup.presentation.adapters.SaveCardsItemDecorator
import kz.dorvovik.topup.presentation.adapters.SavedCardAdapter
import kz.dorvovik.topup.presentation.databinding.FragmentTopupByCardBinding
import kz.dorvovik.topup.presentation.dialog.ConfirmDialog
import kz.dorvovik.topup.presentation.dialog.DeleteCardDialog
import kz.dorvovik.topup.presentation.dialog.OptionDialog
import kz.dorvovik.topup.presentation.dialog.OptionDialogListener
import kz.dorvovik.topup.presentation.viewmodel.SavedCardsViewModel
import kz.dorvovik.topup.presentation.viewmodel.SourcePaymentMethod
import kz.dorvovik.topup.presentation.viewmodel.TopupViewModel
import kz.dorvovik.topup.presentation.viewmodel.viewstate.SaveCardVS
import kz.dorvovik.topup.presentation.viewmodel.viewstate.TopupVS
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Passes itself to SavedCardAdapter as its listener, so edit, option, item and add-card taps from
 * the list all arrive in the overrides below.
 */
class TopupByCardFragment :
    BaseComposeNavigationFragment(R.layout.fragment_topup_by_card),
    SaveCardAdapterListener<SavedCardsItemEntity> {

    private val binding: FragmentTopupByCardBinding by viewBinding(CreateMethod.BIND)
    /**
     * sharedViewModel gives the activity-scoped instance, so other fragments in the same activity
     * see the same state, amount and selected method.
     */
    override val viewModel: TopupViewModel by sharedViewModel()
    private val saveCardViewModel: SavedCardsViewModel by sharedViewModel()

    /**
     * One lazily created instance, put back on the list each time real data replaces the shimmer
     * adapter, so its listener and items stay the same object.
     */
    private val saveCardAdapter by lazy { SavedCardAdapter(this) }
    private val payCardMapper: PayCardMapper = PayCardMapper()

    /**
     * Refreshes TopupViewModel before leaving, then pops through the nav controller, or through
     * the fragment manager when there is none.
     */
    override val onBackPressedOverrideCallback: () -> Unit = {
        viewModel.refresh()
        val navController = navController
        if (navController != null) {
            navController.popBackStack()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    private fun initSavedCards() {
        with(binding) {
            optionsList.addItemDecoration(SaveCardsItemDecorator())
            optionsList.adapter = saveCardAdapter
        }
    }

    private fun initSumInput() {
        with(binding) {
            sumInput.requestFocus()
            sumInput.addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit

                override fun afterTextChanged(
                    s: Editable?,
                ) {
                    // Text that is not an Int (empty, decimal or too large) gives null, which
                    // leaves the hint and button as they were; toReplenish checks the amount again
                    // anyway.
                    val num = s.toString().toIntOrNull()
                    if (num != null) {
                        // The limits hint is shown only while the amount is out of range
                        limitContainer.isVisible = num !in minLimit..maxLimit

                        // The range is inclusive: "1000" and "300000" enable the button, while
                        // "999" disables it and shows the limits hint.
                        replenish.isEnabled = num in minLimit..maxLimit
                    }
                }
            })

            // Focus is requested first, then the keyboard opens after a 100 ms delay.
            KeyboardUtils.showKeyboardDelayed(requireContext(), sumInput, 100)
            // Disabled at start, so an empty field cannot trigger a payment until a valid amount
            // is typed.
            replenish.isEnabled = false
        }
    }

    private fun initToolBar() {
        with(binding) {
            setToolbarContainer(composeView)
            // The toolbar's back action pops the same way as the back callback but skips
            // viewModel.refresh().
            initToolbar(getString(R.string.replenishment), {
                val navController = navController
                if (navController != null) {
                    navController.popBackStack()
                } else {
                    parentFragmentManager.popBackStack()
                }
            })
        }
    }

    private fun initView() {
        initSumInput()

        initSavedCards()

        initToolBar()
    }

    private fun openConfirmDialog() {
        ConfirmDialog().show(childFragmentManager, "ConfirmDialog")
    }

    private fun openDeleteDialog(isExpired: Boolean, cardId: String) {
        // The card id goes on the shared view model because the navigation action carries only the
        // expired flag.
        saveCardViewModel.selectedCardId = cardId
        // The "SAVE_CARD_DELETE" action is turned into a navigation URI, with the expired flag
        // passed as a string under DeleteCardDialog.expiredArgKey.
        navController?.navigate(
            ActionParser.parseNavigationUri(
                Action(
                    "SAVE_CARD_DELETE",
                    hashMapOf(DeleteCardDialog.expiredArgKey to isExpired.toString())
                )
            )
        )
    }

    private fun openEditDialog(cardId: String) {
        saveCardViewModel.selectedCardId = cardId
        navController?.navigate(ActionParser.parseNavigationUri(Action("SAVE_CARD_EDIT", null)))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Loading puts 4 shimmer rows in place of the list; AdapterDataUpdated puts the real
        // adapter back. Every item there must be a SavedCardsItemEntity, or the cast throws. Other
        // states are ignored.
        saveCardViewModel.viewState.observe(viewLifecycleOwner) { viewState ->

            if (viewState is BaseViewState.Loading) {
                with(binding) {
                    optionsList.adapter =
                        createShimmerAdapter(R.layout.item_shimmer_button, 4)
                }
            } else if (viewState is SaveCardVS.AdapterDataUpdated) {
                hideLoading()
                binding.optionsList.adapter = saveCardAdapter
                saveCardAdapter.items = viewState.dataList.map { it as SavedCardsItemEntity }
            }
        }

        viewModel.state.observe(viewLifecycleOwner) { viewState ->
            when {
                viewState is TopupVS.CardChosen -> {
                    // A manual card maps each entry of its fields to a Card with no id and isPay
                    // true; a saved card gives a single Card with its id. Clearing cards first
                    // means only the chosen card is shown.
                    viewModel.selectedMethod.observe(viewLifecycleOwner) {
                        if (it is SourcePaymentMethod.ManualCard) {
                            // Fields must be non-null for a manual card, or !! throws.
                            val item = it.fields!!.map {
                                SavedCardsItemEntity.Card(
                                    null,
                                    it.bankName,
                                    it.cardNumberWithMask,
                                    false,
                                    it.bankImg,
                                    it.saveCard,
                                    true,
                                )
                            }
                            saveCardViewModel.cards.clear()
                            saveCardViewModel.showCards(item)
                        } else if (it is SourcePaymentMethod.SavedCard) {
                            val item = listOf(
                                SavedCardsItemEntity.Card(
                                    it.card!!.cardId,
                                    it.card!!.title.orEmpty(),
                                    it.card!!.pan.orEmpty(),
                                    it.card!!.expired,
                                    it.card!!.image,
                                    true,
                                    true
                                )
                            )
                            saveCardViewModel.cards.clear()
                            saveCardViewModel.showCards(item)
                        }
                    }

                    with(binding) {
                        changeCard.show()
                        changeCard.setSafeOnClickListener {
                            // Change card asks for the saved card list again, which goes through
                            // the Loading and AdapterDataUpdated handling above.
                            saveCardViewModel.getSavedCards()
                        }

                        replenish.show()
                        replenish.setSafeOnClickListener {
                            toReplenish()
                        }
                    }
                }

                viewState is TopupVS.Open3DSecure -> {
                    // The two 3-D Secure branches differ only in the analytics event sent. The
                    // amount must be non-null and is converted with toInt() for the navigation
                    // argument.
                    sendAnalyticsEvent(R.string.replenish_on_page)
                    hideLoading()
                    val action = TopupByCardFragmentDirections.actionTopupByCardFragmentToWebViewFragment(
                        viewState.launchUrl,
                        viewState.md,
                        viewState.amount!!.toInt(),
                        viewState.paRequest,
                        viewState.returnUrl,
                        viewState.termUrl
                    )

                    navController?.navigate(action)
                }

                viewState is TopupVS.Open3DSecureManual -> {
                    sendAnalyticsEvent(R.string.replenish_on_page_other_card)
                    hideLoading()
                    val action = TopupByCardFragmentDirections.actionTopupByCardFragmentToWebViewFragment(
                        viewState.launchUrl,
                        viewState.md,
                        viewState.amount!!.toInt(),
                        viewState.paRequest,
                        viewState.returnUrl,
                        viewState.termUrl
                    )

                    navController?.navigate(action)
                }

                viewState is TopupVS.PaymentFailure -> {
                    // A failed payment still goes to the finish screen, after the loading
                    // indicator is hidden.
                    hideLoading()
                    val action =
                        TopupByCardFragmentDirections.actionTopupByCardFragmentToTopupFinishFragment()
                    navController?.navigate(action)
                }

                viewState is TopupVS.ToSaveCard -> {
                    // Only a manually typed card is saved, from its fields; a saved card method
                    // needs nothing here.
                    if (viewModel.selectedMethod.value is SourcePaymentMethod.ManualCard) {
                        saveCardViewModel.saveCard((viewModel.selectedMethod.value as SourcePaymentMethod.ManualCard).fields!!)
                    }
                }

                viewState is TopupVS.OpenMethod -> {
                    hideLoading()
                    // LiveData hands its last value to new observers, so clearing the state stops
                    // OpenMethod from popping the screen again when observed later.
                    viewModel.state.value = null
                    navController?.popBackStack()
                }

                else -> observeBaseViewState(viewState)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once per fragment instance, not on each view recreation; the viewState observer set
        // later receives the current state when it starts.
        saveCardViewModel.getSavedCards()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    override fun onEditClick(item: SavedCardsItemEntity, position: Int) {
        // EditCard is set on the shared state before navigating, so the saved-card screen opens in
        // edit mode.
        saveCardViewModel.viewState.value = SaveCardVS.EditCard
        val action = TopupByCardFragmentDirections.actionTopupByCardFragmentToSavedCardFragment()
        navController?.navigate(action)
    }

    override fun onListItemClick(item: SavedCardsItemEntity, position: Int) {
        // Only opens a saved, unexpired card that is not the one being paid with. The chosen card
        // shown above always has isPay true, so it never opens here, and cards without an id are
        // skipped.
        if (item is SavedCardsItemEntity.Card && (item.isSaved && !item.expired && (!item.isPay))) {
            val cardId = (item).cardId ?: return
            saveCardViewModel.selectCard(cardId)
            val action = TopupByCardFragmentDirections.actionTopupByCardFragmentToSavedCardFragment()
            navController?.navigate(action)
        }
    }

    override fun onOptionClick(item: SavedCardsItemEntity, position: Int) {
        // Delete and edit act only on saved cards that have an id; for other items the dialog
        // buttons do nothing.
        OptionDialog().apply {
            listener =
                object : OptionDialogListener {
                    override fun onDeleteClick() {
                        if (item is SavedCardsItemEntity.Card && item.isSaved) {
                            val cardId = (item).cardId ?: return
                            openDeleteDialog(item.expired, cardId)
                        }
                    }

                    override fun onEditClick() {
                        if (item is SavedCardsItemEntity.Card && item.isSaved) {
                            val cardId = (item).cardId ?: return
                            openEditDialog(cardId)
                        }
                    }
                }
        }.show(childFragmentManager, "OptionDialog")
    }

    override fun addCardClick() {
        // Clears a saved card opened before, so the new card's form saves the card typed in.
        saveCardViewModel.selectCard(null)
        // AddNewCard is set before navigating to the same SavedCardFragment destination that the
        // edit and item taps use.
        saveCardViewModel.viewState.value = SaveCardVS.AddNewCard
        val action = TopupByCardFragmentDirections.actionTopupByCardFragmentToSavedCardFragment()
        navController?.navigate(action)
    }

    private fun toReplenish() {
        // The text is parsed as BigDecimal, with unparsable text counted as zero and so rejected.
        // Bounds are inclusive: "999.99" returns early, while "1000.50" passes, even though the
        // text watcher only enables the button for whole numbers.
        val amount = if ((binding.sumInput.text?.toString()?.toBigDecimalOrNull() ?: BigDecimal.ZERO) < BigDecimal(minLimit) ||
            (binding.sumInput.text?.toString()?.toBigDecimalOrNull() ?: BigDecimal.ZERO) > BigDecimal(maxLimit)
        ) {
            return
        } else {
            // Parsing again here is safe, because the check above has just proved the text parses.
            BigDecimal(binding.sumInput.text.toString())
        }

        // The amount is stored on the shared view model before the confirm dialog opens.
        viewModel.amount = amount

        // The dialog opens only for a manual or saved card method; otherwise the amount is stored
        // and nothing else happens.
        if (viewModel.selectedMethod.value is SourcePaymentMethod.ManualCard ||
            viewModel.selectedMethod.value is SourcePaymentMethod.SavedCard
        ) {
            openConfirmDialog()
        }
    }

    private companion object {
        /**
         * Both limits are inclusive and are used by the typing check and by toReplenish.
         */
        const val minLimit = 1000
        const val maxLimit = 300000
    }
}
