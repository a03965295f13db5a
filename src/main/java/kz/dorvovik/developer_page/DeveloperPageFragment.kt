/*
 * Fills a developer screen with fixed sample data so custom widgets can be seen side by side. All
 * setup happens in onViewCreated: toolbar and button navigation, a status view that flips on tap,
 * five generated history items reused by two containers and two single widgets, a three-entry
 * payment method list, and card views bound to fixed card entities. The history list is built once
 * and then mapped to display items whose background depends on position. The only state kept
 * between taps is the showDescription flag read by the status view.
 */
package kz.dorvovik.developer_page

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import kz.dorvovik.base_history.models.enums.ActionType
import kz.dorvovik.base_history.models.enums.Direction
import kz.dorvovik.base_history.models.response.Action
import kz.dorvovik.base_history.models.response.HistoryItem
import kz.dorvovik.base_history.models.response.TransactionDetails
import kz.dorvovik.base_history.models.response.Type
import kz.dorvovik.common.impl.sharing.Amount
import kz.dorvovik.developer_page.databinding.FragmentDeveloperPageBinding
import kz.dorvovik.history.presentation.widget.HistoryDisplayItem
import kz.dorvovik.presentation.base.navigation.BaseNavigationFragment
import kz.dorvovik.topup.domain.entity.CardEntity
import kz.dorvovik.topup.domain.entity.CardNativeEntity
import kz.dorvovik.topup.presentation.viewmodel.SourcePaymentMethod

/**
 * Developer page fragment for trying out custom views.
 */
class DeveloperPageFragment : BaseNavigationFragment(R.layout.fragment_developer_page) {

    /**
     * CreateMethod.BIND binds to the fragment's existing view instead of inflating a new one, so
     * binding is usable only while that view exists.
     */
    private val binding: FragmentDeveloperPageBinding by viewBinding(createMethod = CreateMethod.BIND)

    /**
     * Feeds the success flag of limitStatus; it starts true and is inverted on each tap, so taps
     * give false, true, false and so on.
     */
    var showDescription = true
    /**
     * Returns the fixed name used as this screen's initial analytics event.
     */
    override fun getInitAnalyticsEvent(): String {
        return "Developer_page"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.toolbar.title = "DEVELOPER VIEW PAGE"
        binding.toolbar.toolbar.setNavigationOnClickListener {
            // navigateUp returns to the previous destination on the back stack.
            findNavController().navigateUp()
        }
        binding.button.setOnClickListener {
            // Opens the custom views screen through a navigation action defined from this page.
            findNavController().navigate(R.id.action_developerPageFragment_to_customViewsFragment)
        }

        //limitStatus lambda
        val descriptionListener = View.OnClickListener {
            // The flag flips before setStatus, so the view always shows the new state.
            showDescription = !showDescription
            binding.limitStatus.setStatus(
                status = "SOME DESCRIPTION",
                success = showDescription
            )
        }
        binding.limitStatus.setOnClickListener(descriptionListener)
        // Initial render, so the status is shown before any tap.
        binding.limitStatus.setStatus(
            status = "SOME DESCRIPTION",
            success = showDescription
        )

        // Five sample items share one template and differ only by i: ids, amounts and amount text
        // all equal i, and even i gives CREDIT, so items 1, 3 and 5 are DEBIT and 2 and 4 are
        // CREDIT.
        val historyBonus = mutableListOf<HistoryItem>()
        (1..5).forEachIndexed { index, i ->
            historyBonus.add(
                HistoryItem(
                    transactionId = i.toBigDecimal(),
                    innerTransactionId = i.toBigDecimal(),
                    amount = Amount(i.toBigDecimal(), i.toString()),
                    direction = if (i % 2 == 0) Direction.CREDIT else Direction.DEBIT,
                    origAmount = Amount(i.toBigDecimal(), i.toString()),
                    commission = Amount(i.toBigDecimal(), i.toString()), transactionDateTime = "12.12.12",
                    transactionDetails = TransactionDetails(
                        type = Type("history_operation_type_card_purchase", "type"),
                        status = Type("history_operation_type_card_purchase", "status"),
                        sender = Type("history_operation_type_card_purchase", "sender"),
                        recipient = Type("history_operation_type_card_purchase", "recipient"),
                        mcc = Type("history_operation_type_card_purchase", "mcc"),
                        image = null,
                        actions = listOf(
                            Action(ActionType.BILL.type, Type("actionKey", "actionType")),
                            Action(ActionType.REPEAT.type, Type("actionKey", "actionType"))
                        ),comment = "SOME COMMENT"
                    )
                )
            )
        }

        //init of history bonus widget containers
        binding.historyBonusContainer.setData(historyBonus)
        // The container gets all five items together with fixed placeholder button and title text.
        binding.historyBonusContainer.setButtonText("Button_text")
        binding.historyBonusContainer.setTitleText("Title_text")

        //init of history bonus widget
        val historyItem = historyBonus.first()
        // The single bonus widget shows the first item, id 1, which is a DEBIT entry.
        binding.historyBonusWidget.setData(historyItem)
        // This widget and the single history item widget both open the same history screen.
        binding.historyBonusWidget.setOnClickListener {
            findNavController().navigate(R.id.action_developerPageFragment_to_HistoryFragment)
        }

        //init of history item widget containers
        val historyDisplayItems = historyBonus.map {
            // The when compares each item with list entries by equality, so entry 0 gets the top
            // background, entry 4 the bottom one and entries 1 to 3 the middle one; indexing
            // historyBonus[4] needs the list to hold at least five items.
            val itemPosition = when (it) {
                historyBonus[0] -> {
                    R.drawable.top_item_background
                }
                historyBonus[4] -> {
                    R.drawable.bottom_item_background
                }
                else -> {
                    R.drawable.middle_item_background
                }
            }
            // Pairs each item with its chosen background resource so the container can draw the
            // rows as one stack.
            HistoryDisplayItem.HistoryEntity(
                it,
                itemPosition
            )
        }
        // The container receives display items rather than raw HistoryItem values, unlike the
        // bonus container above.
        binding.historyItemContainer.setData(historyDisplayItems)
        binding.historyItemContainer.setButtonText("Button text")
        binding.historyItemContainer.setTitleText("tittle")

        //init of history item widget

        val historyItemWidget =
            HistoryDisplayItem.HistoryEntity(
                historyBonus.first(),
                R.drawable.rounded_item_background
            )

        // This standalone widget reuses the first item but takes the rounded background instead of
        // a positional one.
        binding.historyItemWidget.setData(historyItemWidget)
        binding.historyItemWidget.setOnClickListener {
            findNavController().navigate(R.id.action_developerPageFragment_to_HistoryFragment)
        }

        // 1 until 4 yields i = 1, 2, 3 with index 0, 1, 2; takeIf keeps ChoosePayment for an even
        // index and gives null for index 1, so the elvis substitutes a ManualCard, producing
        // ChoosePayment, ManualCard, ChoosePayment.
        val paymentList = mutableListOf<SourcePaymentMethod>()
        (1 until 4).forEachIndexed { index, i ->
            paymentList.add(
                (SourcePaymentMethod.ChoosePayment(
                    title = "Title",
                    subtitle = "description",
                    iconRes = R.drawable.ic_payment_method_apple_pay,
                    selectable = true
                ).takeIf { index % 2 == 0 }) ?: SourcePaymentMethod.ManualCard(
                    arrayListOf(
                        CardNativeEntity(
                            cardholderName = "NAME",
                            cardNumber = "1234 5678 9101 1123",
                            secureCode = "1",
                            expirationDate = "12/12"
                        )
                    )
                )
            )
        }

        // The list view gets the mixed list, so both payment method kinds render in one place.
        binding.transfersVectorList.setData(paymentList)
        // A single card view is bound with iconIsCircle false and no cardIndex, unlike the two
        // cards below.
        binding.transfersVector.bindEntity(
            CardEntity(
                cardName = "Jordan's card",
                cardNumber = "1234 5678 9101 1213"
            ), iconIsCircle = false
        )
        binding.transfersContainer.apply {
            // The source card is bound with iconIsCircle = true and the target with false, so both
            // modes appear on one screen.
            source.bindEntity(
                CardEntity(
                    cardName = getString(R.string.common_balance),
                    cardNumber = "balance",
                    cardIndex = R.drawable.ic_logo
                )
                , iconIsCircle = true
            )
            // The target card takes its icon from ic_chip and shows the literal texts name and
            // phoneNumber.
            target.bindEntity(
                CardEntity(cardName = "name", cardNumber = "phoneNumber", cardIndex = R.drawable.ic_chip)
                , iconIsCircle = false
            )
        }
    }
}
