/*
 * Card entry screen for a top-up flow, which either collects a new card's number, expiry and CVV
 * or shows a saved card's masked number with only a CVV field. Two activity-shared view models
 * split the work: SavedCardsViewModel receives each keystroke through text watchers and sends back
 * SaveCardVS states that switch the layout and enable the save button, while TopupViewModel
 * receives the final choice. observeViewModel picks the layout for each state, and onViewCreated
 * sets up the toolbar, the CVV field and the save button. Pressing save writes the selected
 * payment method and a CardChosen state into TopupViewModel, then leaves the screen.
 */
package kz.dorvovik.topup.presentation.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeCardScanFragment
import kz.dorvovik.presentation.extensions.hide
import kz.dorvovik.presentation.extensions.loadImage
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.presentation.extensions.show
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.utils.CreditCardUtils
import kz.dorvovik.topup.domain.entity.CardNativeEntity
import kz.dorvovik.topup.domain.entity.SavedCardEntity
import kz.dorvovik.topup.presentation.R
import kz.dorvovik.topup.presentation.databinding.FragmentNewCardBinding
import kz.dorvovik.topup.presentation.dialog.SaveCardInfoDialog
import kz.dorvovik.topup.presentation.viewmodel.SavedCardsViewModel
import kz.dorvovik.topup.presentation.viewmodel.SourcePaymentMethod
import kz.dorvovik.topup.presentation.viewmodel.TopupViewModel
import kz.dorvovik.topup.presentation.viewmodel.viewstate.MerchantType
import kz.dorvovik.topup.presentation.viewmodel.viewstate.SaveCardVS
import kz.dorvovik.topup.presentation.viewmodel.viewstate.TopupVS
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class CardFragment : BaseComposeCardScanFragment(R.layout.fragment_new_card) {

    /**
     * Binds to the view already inflated from the layout given to the superclass constructor,
     * rather than inflating a new one.
     */
    private val binding: FragmentNewCardBinding by viewBinding(CreateMethod.BIND)

    /**
     * sharedViewModel scopes this instance to the host activity, so the screen that opened this
     * fragment reads the same selectedMethod and state.
     */
    private val topupViewModel: TopupViewModel by sharedViewModel()

    val saveCardViewModel: SavedCardsViewModel by sharedViewModel()

    override val viewModel: BaseViewModel
        get() = topupViewModel

    /**
     * Runs with a scanned card number. Setting the text afterwards also fires the number watcher,
     * if initAddCardView has already installed it, so updateCardNumber then runs again with the
     * mask-formatted text.
     */
    override fun createResultHandler(): ((String) -> Unit)? = { cardNumber ->
        saveCardViewModel.updateCardNumber(cardNumber)
        binding.cardNumber.input.setText(cardNumber)
    }

    /**
     * The parameter is this fragment itself and supplies strings, the scan launcher and the child
     * fragment manager. Entry mode shows the number, expiry and bank placeholder views and hides
     * the masked-number text that saved-card mode uses.
     */
    fun initAddCardView(context: CardFragment) {
        binding.apply {
            cardNumber.show()
            expireDate.show()
            bankDefaultImg.show()
            saveCardContainer.show()
            panText.hide()
            cardNumber.titleText = context.getString(R.string.card_number)
            cardNumber.hint = context.getString(R.string.card_number_hint)
            val cardNumberSlots = CreditCardUtils.cardNumberSlots
            // The mask formats the typed text into the slot layout from CreditCardUtils as the
            // user edits it.
            MaskImpl.createNonTerminated(cardNumberSlots).let {
                MaskFormatWatcher(it).installOn(this.cardNumber.input)
            }
            // The field's action button starts the card scanner, whose result arrives through
            // createResultHandler.
            this.cardNumber.buttonAction = { context.startCardScan() }
            this.cardNumber.input.setRawInputType(Configuration.KEYBOARD_12KEY)
            this.cardNumber.input.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Forwards the text as the mask formatted it, without stripping non-digits,
                    // unlike the expiry and CVV watchers.
                    s?.toString()?.let {
                        saveCardViewModel.updateCardNumber(it)
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            })
            this.expireDate.titleText = context.getString(R.string.mm_yy)
            this.expireDate.hint = context.getString(R.string.expire_date_hint)
            MaskImpl.createNonTerminated(CreditCardUtils.expireDateSlots).let {
                MaskFormatWatcher(it).installOn(this.expireDate.input)
            }
            this.expireDate.buttonAction = null

            this.expireDate.input.setRawInputType(Configuration.KEYBOARD_12KEY)
            this.expireDate.input.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    s?.toString()?.let {
                        // Keeps digits only, so a masked value such as "12/25" is stored as
                        // "1225", and then asks the view model to re-evaluate whether saving is
                        // allowed.
                        saveCardViewModel.expiryFlow.value = it.filter { condition -> condition.isDigit() }
                        saveCardViewModel.updateButtonState()
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            })
            saveCardInfo.setSafeOnClickListener {
                // The dialog is attached to this fragment's child fragment manager, so it is tied
                // to this fragment's lifecycle.
                SaveCardInfoDialog().show(context.childFragmentManager, "InfoDialog")
            }
        }
    }

    override fun observeViewModel() {
        // The base observers are registered first, and viewLifecycleOwner removes this observer
        // when the view is destroyed.
        super.observeViewModel()
        saveCardViewModel.viewState.observe(this.viewLifecycleOwner) {
            when (it) {
                is SaveCardVS.EnableButton -> binding.saveButton.isEnabled = it.enable
                is SaveCardVS.BankInfoReceived -> {
                    binding.titleText.text = it.name
                    binding.bankDefaultImg.hide()
                    binding.bankImg.show()
                    binding.bankImg.loadImage(it.image)
                    // The masked number only replaces panText when the state carries one; a null
                    // pan leaves the previous text in place.
                    it.pan?.let { cardHint -> binding.panText.text = cardHint }
                    // MASTERCARD shows the Mastercard logo, null leaves the current logo
                    // unchanged, and any other merchant type shows the Visa logo.
                    when (it.merchantIcon) {
                        MerchantType.MASTERCARD -> {
                            binding.cardLogo.setImageDrawable(
                                ContextCompat.getDrawable(requireContext(), R.drawable.ic_mastercart)
                            )
                        }
                        null -> {}
                        else -> binding.cardLogo.setImageDrawable(
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_visa)
                        )
                    }
                }
                is SaveCardVS.AddNewCard -> {
                    initAddCardView(this)
                }
                is SaveCardVS.SavedCard -> {
                    // Saved-card mode hides every entry field except the CVV input, which stays
                    // active because its mask and watcher are installed in onViewCreated.
                    binding.apply {
                        cardNumber.hide()
                        expireDate.hide()
                        bankDefaultImg.hide()
                        saveCardContainer.hide()
                        panText.show()
                        cardExpiryInput.input.addTextChangedListener(object : TextWatcher {
                            override fun afterTextChanged(s: Editable?) {
                                // The hint stays visible while the CVV has fewer than three
                                // characters, so "12" shows it and "123" hides it; a null Editable
                                // counts as length 0.
                                if ((s?.length ?: 0) < 3) {
                                    hintContainer.show()
                                } else hintContainer.hide()
                            }

                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {
                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {
                            }

                        })

                    }
                }
                is SaveCardVS.EditCard -> {
                    // Edit mode rebuilds the entry view and then, if the selected method is a
                    // ManualCard, pre-fills the fields from its first entry. The !! and first()
                    // calls throw when fields is null or empty. Each setText fires that field's
                    // watcher, which pushes the values into SavedCardsViewModel.
                    initAddCardView(this)
                    binding.apply {
                        if (topupViewModel.selectedMethod.value is SourcePaymentMethod.ManualCard) {
                            val cardInfo = topupViewModel.selectedMethod.value as SourcePaymentMethod.ManualCard
                            val secureData = cardInfo.fields!!.first()
                            saveCardSwitch.isChecked = secureData.saveCard
                            cardNumber.input.setText(secureData.cardNumber)
                            cardExpiryInput.input.setText(secureData.secureCode.toString())
                            expireDate.input.setText(secureData.expirationDate)
                            titleText.text = secureData.bankName
                            bankDefaultImg.hide()
                            bankImg.loadIcon(url = secureData.bankImg, isCircle = false)
                            bankImg.show()
                        }
                    }
                }
                else -> observeBaseViewState(it)
            }
        }
    }

    /**
     * Supplies the name of the analytics event reported when this screen starts.
     */
    override fun getInitAnalyticsEvent(): String {
        return getString(R.string.event_new_card_start)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarContainer(binding.composeView)
        // The back action navigates up when a NavController is present and otherwise pops the
        // parent fragment manager's back stack, the same exit the save button uses.
        initToolbar(getString(R.string.add_the_card), {
            navController?.navigateUp() ?: parentFragmentManager.popBackStack()
        }, R.drawable.ic_back_arrow)
        binding.apply {
            saveButton.setOnClickListener {
                // The card number keeps digits only, while the expiry and CVV are read as
                // displayed, so the expiry keeps any separator from its mask.
                val card = CardNativeEntity(
                    cardNumber = cardNumber.input.text?.toString()?.filter { char -> char.isDigit() },
                    expirationDate = expireDate.input.text.toString(),
                    secureCode = cardExpiryInput.input.text.toString(),
                    bankName = titleText.text.toString(),
                    saveCard = saveCardSwitch.isChecked
                )
                // A non-null cardIdState means a saved card is being confirmed and yields
                // SavedCard with that id, the masked number text, the CVV, the icon and the bank
                // title. A null id wraps the typed card alone in a ManualCard list.
                topupViewModel.selectedMethod.value = saveCardViewModel.cardIdState.value?.let {
                    SourcePaymentMethod.SavedCard(SavedCardEntity(it, panText.text.toString(), card.secureCode, saveCardViewModel.iconState.value, titleText.text.toString()))
                } ?: SourcePaymentMethod.ManualCard(arrayListOf(card))
                // The state is set before leaving, so observers of TopupViewModel see CardChosen
                // after the pop.
                topupViewModel.state.value = TopupVS.CardChosen
                navController?.navigateUp() ?: parentFragmentManager.popBackStack()
            }
            cardExpiryInput.titleText = getString(R.string.cvv_cvc)
            cardExpiryInput.hint = getString(R.string.cvv_hint)
            // The CVV mask is installed once here, whereas the number and expiry masks are
            // installed in initAddCardView.
            MaskImpl.createNonTerminated(CreditCardUtils.cvvSlots).let {
                MaskFormatWatcher(it).installOn(cardExpiryInput.input)
            }
            cardExpiryInput.buttonAction = null
            cardExpiryInput.input.setRawInputType(Configuration.KEYBOARD_12KEY)
            cardExpiryInput.input.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    s?.toString()?.let {
                        // Text longer than maxCvvLength leaves cvvFlow at its previous value, but
                        // the button state is still re-evaluated on every change.
                        if (it.length <= saveCardViewModel.maxCvvLength) {
                            saveCardViewModel.cvvFlow.value = it.filter { condition -> condition.isDigit() }
                        }
                        saveCardViewModel.updateButtonState()
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            })
        }
    }

}
