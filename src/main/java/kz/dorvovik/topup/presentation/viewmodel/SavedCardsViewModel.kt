/*
 * ViewModel for a card screen that lists saved cards, takes a new card's number, expiry and CVV,
 * looks up the issuing bank, and saves, deletes or renames cards. Each interactor call is wrapped
 * in a FlowTask and handed to taskHandler with a success and a failure callback. Every result is
 * posted to the single viewState LiveData. getSavedCards fills savedCards, which updateCardNumber
 * uses to spot duplicates, so the list should be loaded first. deleteCard and changeCardName act
 * on selectedCardId and reload the list when they succeed.
 */
package kz.dorvovik.topup.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kz.dorvovik.presentation.async.runOnIo
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.extensions.isNotNullOrEmpty
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.presentation.task.FlowTask
import kz.dorvovik.topup.data.api.network.dto.request.UpdateCardRequestBody
import kz.dorvovik.topup.domain.entity.CardNativeEntity
import kz.dorvovik.topup.domain.entity.SavedCardsItemEntity
import kz.dorvovik.topup.domain.interactors.DeleteCardInteractor
import kz.dorvovik.topup.domain.interactors.GetCardInfoByIdInteractor
import kz.dorvovik.topup.domain.interactors.GetInfoByPrefixInteractor
import kz.dorvovik.topup.domain.interactors.GetSavedCardsInteractor
import kz.dorvovik.topup.domain.interactors.SaveCardInteractor
import kz.dorvovik.topup.domain.interactors.UpdateCardInteractor
import kz.dorvovik.topup.presentation.viewmodel.viewstate.MerchantType
import kz.dorvovik.topup.presentation.viewmodel.viewstate.SaveCardVS
import timber.log.Timber

class SavedCardsViewModel(
    private val savedCardsInteractor: GetSavedCardsInteractor,
    private val saveCardInteractor: SaveCardInteractor,
    private val prefixInteractor: GetInfoByPrefixInteractor,
    private val cardInfoInteractor: GetCardInfoByIdInteractor,
    private val deleteCardInteractor: DeleteCardInteractor,
    private val updateCardInteractor: UpdateCardInteractor,
) : BaseViewModel() {


    /**
     * It holds both BaseViewState and SaveCardVS values.
     */
    val viewState = MutableLiveData<BaseViewState>()

    /**
     * List given to the adapter. After getSavedCards, index 0 holds AddCard and the fetched items
     * follow it. The same instance is passed in AdapterDataUpdated.
     */
    val cards = ArrayList<SavedCardsItemEntity>()

    /**
     * Target of deleteCard and changeCardName, which do nothing while it is null. getSavedCards
     * resets it to null. selectCard writes _cardId instead, not this field.
     */
    var selectedCardId: String? = null

    /**
     * Id of the saved card chosen through selectCard. Null means a new card is being typed, which
     * makes updateButtonState require every field.
     */
    private val _cardId = MutableStateFlow<String?>(null)
    val cardIdState = _cardId.asStateFlow()

    /**
     * Holds only the digits of the typed number, filtered in updateCardNumber.
     */
    private val _pan = MutableStateFlow<String?>(null)
    val cardNumberState = _pan.asStateFlow()

    /**
     * Written from outside the ViewModel. updateButtonState needs it to have at least maxExpLen
     * characters.
     */
    val expiryFlow = MutableStateFlow("")
    val expiryState = expiryFlow.asStateFlow()

    /**
     * Written from outside. Both button rules need at least maxCvvLength characters here.
     */
    val cvvFlow = MutableStateFlow<String?>(null)
    val cvvState = cvvFlow.asStateFlow()

    /**
     * Filled by the prefix lookup and by the lookup by id, only when the issuer has both a name
     * and an icon.
     */
    private val _bankName = MutableStateFlow<String?>(null)
    val bankNameState = _bankName.asStateFlow()

    private val _icon = MutableStateFlow<String?>(null)
    val iconState = _icon.asStateFlow()


    /**
     * Used by detectMerchantType. Each pattern is anchored at both ends, so the whole string must
     * be digits.
     */
    private val maestroPattern = "^(5018|5020|5038|5612|5893|6304|6759|6761|6762|6763|0604|6390)\\d*$"
    private val visaPattern = "^4\\d+$"
    private val mastercardPattern = "^5[1-5]\\d+$"

    /**
     * Minimum lengths for the button check, not caps on input.
     */
    val maxCvvLength by lazy { 3 }
    private val maxExpLen by lazy { 4 }
    private val maxCardLen by lazy { 16 }



    /**
     * Raw result of the last successful load, without the AddCard entry, used for the
     * duplicate-card check.
     */
    val savedCards = ArrayList<SavedCardsItemEntity>()

    fun updateCardNumber(cardNumber: String) {
        // оставляем только цифры (при вставке может быть что угодно)
        _pan.value = StringBuilder().apply {
            for (char in cardNumber) if (char.isDigit()) this.append(char)
        }.toString()

        updateButtonState()

        val pan = _pan.value

        if(pan != null) {
            // Runs on every edit, even when the filtered number is empty. Bank info is posted only
            // when the issuer has both an icon and a name. Failures are ignored because the error
            // callback is empty. The third argument is null because there is no masked suffix for
            // a typed number.
            val task = FlowTask(id = "GetInfoByPrefix",
                { prefixInteractor.execute(pan) },
                { cardInfoResponse ->
                    if (cardInfoResponse.issuerInfo.icon.isNotNullOrEmpty() && cardInfoResponse.issuerInfo.name.isNotNullOrEmpty()) {
                        runOnUi {
                            viewState.value = SaveCardVS.BankInfoReceived(
                                cardInfoResponse.issuerInfo.icon!!,
                                cardInfoResponse.issuerInfo.name,
                                null,
                                detectMerchantType(pan)
                            )
                        }
                        runOnIo {
                            _bankName.value = cardInfoResponse.issuerInfo.name
                            _icon.value = cardInfoResponse.issuerInfo.icon!!
                        }
                    }
                },
                {},
                this@SavedCardsViewModel.viewModelScope
            )
            taskHandler.execute(task)
        }

        // полный номер: проверяем, не сохранена ли уже такая карта
        if (_pan.value?.length == 16) {
            val currentPan = _pan.value
            if (currentPan != null && currentPan.length == 16) {
                // Example: typed 4400123412345678 and a saved panMasked of 4400****5678 share 4400
                // and 5678, so AlreadySavedCard is posted.
                savedCards.forEach { card ->
                    if (card !is SavedCardsItemEntity.Card) return@forEach
                    // A saved card matches when both the first four and the last four digits of
                    // its masked number equal those of the typed number. AlreadySavedCard is
                    // posted once for each matching card.
                    if (card.panMasked?.take(4) == currentPan.take(4) &&
                        card.panMasked?.takeLast(4) == currentPan.takeLast(4)) {
                        viewState.value = SaveCardVS.AlreadySavedCard()
                    }
                }
            }
        }
    }


    /**
     * Example with no card selected: a 16-digit number, a 4-character expiry and a 2-digit CVV
     * gives false; a 3-digit CVV gives true. With a card selected, only the CVV length counts.
     */
    fun updateButtonState() {
        // для новой карты нужны все поля, для выбранной сохранённой - только CVV
        var isActive = false;
        if(cardIdState.value == null) {
            isActive = !_pan.value.isNullOrEmpty() && _pan.value!!.length >= maxCardLen
                    && expiryFlow.value.isNotEmpty() && expiryFlow.value.length >= maxExpLen
                    && !cvvFlow.value.isNullOrEmpty() && cvvFlow.value!!.length >= maxCvvLength
        } else {
            isActive = !cvvFlow.value.isNullOrEmpty() && cvvFlow.value!!.length >= maxCvvLength
        }

        viewState.value = SaveCardVS.EnableButton(isActive)
    }


    /**
     * Clears cards and puts AddCard first before loading. showCards only appends, so this reset
     * keeps the list from growing across reloads.
     */
    fun getSavedCards() {
        cards.clear()
        cards.add(0, SavedCardsItemEntity.AddCard)
        viewState.value = BaseViewState.Loading

        val task = FlowTask(id = "getSavedCards",
            { savedCardsInteractor.execute(Unit) },
            { cardsList ->
                runOnUi {
                    showCards(cardsList)
                }
                runOnUi {
                    // Replaces the duplicate-check list only after a successful load. A failed
                    // load keeps the previous contents.
                    savedCards.clear()
                    savedCards.addAll(cardsList)
                }
            },
            {
                runOnUi {
                    viewState.value = BaseViewState.Error(it.message)
                }
            },
            this.viewModelScope
        )

        taskHandler.execute(task)
        // Runs as soon as the task is handed off, not when it finishes, so a reload always drops
        // the current selection.
        selectedCardId = null
    }

    /**
     * On success the list is reloaded on the UI thread. That reload also clears selectedCardId.
     */
    fun deleteCard() {
        selectedCardId?.let { cardId ->
            viewState.value = BaseViewState.Loading
            val task = FlowTask(id = "SaveCard",
                { deleteCardInteractor.execute(cardId) },
                {
                    runOnUi { getSavedCards() }
                },
                { exception ->
                    viewState.value = BaseViewState.Error(exception.message)
                },
                this.viewModelScope
            )
            taskHandler.execute(task)
        }
    }

    fun changeCardName(newName: String) {
        selectedCardId?.let { cardId ->
            viewState.value = BaseViewState.Loading
            // Sends the selected id and the new name together. On success it reloads the list in
            // the same way deleteCard does.
            val task = FlowTask(id = "ChangeCardName",
                { updateCardInteractor.execute(UpdateCardRequestBody(cardId, newName)) },
                {
                    runOnUi { getSavedCards() }
                },
                { exception ->
                    viewState.value = BaseViewState.Error(exception.message)
                },
                this.viewModelScope
            )
            taskHandler.execute(task)
        }
    }

    /**
     * Success is only logged and nothing is posted to viewState. Only failures reach the screen,
     * as Error.
     */
    fun saveCard(cardEntity: ArrayList<CardNativeEntity>) {
        val task = FlowTask(id = "SaveCard",
            { saveCardInteractor.execute(cardEntity) },
            { response ->
                Timber.d("Card saved!")
            },
            { exception ->
                viewState.value = BaseViewState.Error(exception.message)
            },
            this.viewModelScope
        )

        taskHandler.execute(task)
    }

    /**
     * A null id clears the selection and skips the lookup. SavedCard is posted at once, before any
     * bank info arrives. On success the label is the last 7 characters of the returned pan, and
     * the merchant type is detected from that pan.
     */
    fun selectCard(id: String?) {
        _cardId.value = id
        cardIdState.value?.let { cardId ->
            val task = FlowTask(id = "GetInfoById",
                { cardInfoInteractor.execute(cardId) },
                { cardInfoResponse ->
                    if (cardInfoResponse.issuerInfo.icon.isNotNullOrEmpty() && cardInfoResponse.issuerInfo.name.isNotNullOrEmpty()) {
                        runOnUi {
                            viewState.value = SaveCardVS.BankInfoReceived(
                                cardInfoResponse.issuerInfo.icon!!,
                                cardInfoResponse.issuerInfo.name,
                                cardInfoResponse.pan.takeLast(7),
                                detectMerchantType(cardInfoResponse.pan)
                            )
                        }
                        runOnIo {}
                        runOnIo {
                            _bankName.value = cardInfoResponse.issuerInfo.name
                            _icon.value = cardInfoResponse.issuerInfo.icon!!
                        }
                    }
                },
                {},
                this.viewModelScope
            )
            taskHandler.execute(task)
        }
        viewState.value = SaveCardVS.SavedCard
    }


    /**
     * Appends without clearing, so it relies on getSavedCards having reset cards. Example: two
     * fetched cards give a list of three, with AddCard first.
     */
    fun showCards(cardsResponse: List<SavedCardsItemEntity>) {
        cards.addAll(cardsResponse)
        viewState.value =
            SaveCardVS.AdapterDataUpdated(cards)
    }

    /**
     * Order matters: Maestro and Mastercard prefixes are checked first, and both map to
     * MASTERCARD. Example: 5512… gives MASTERCARD and 4111… gives VISA. A lone 4 gives null,
     * because the Visa pattern needs at least one more digit. The regexes are built anew on each
     * call.
     */
    private fun detectMerchantType(cardNumber: String): MerchantType? {
        return when {
            Regex(maestroPattern).containsMatchIn(cardNumber) ||
                    Regex(mastercardPattern).containsMatchIn(cardNumber) ->
                MerchantType.MASTERCARD

            Regex(visaPattern).containsMatchIn(cardNumber) ->
                MerchantType.VISA

            else -> null
        }
    }
}
