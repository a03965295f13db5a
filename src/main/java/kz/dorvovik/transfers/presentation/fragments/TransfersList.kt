/*
 * Turns the fragment's current set of transfer types into display items for the transfer list.
 * Each call reads the live set, orders it by each type's position, and builds one item with a
 * title, subtitle, icon and selectable flag, using the fragment's context for the strings.
 */
package kz.dorvovik.transfers.presentation.fragments

import kz.dorvovik.topup.presentation.viewmodel.SourcePaymentMethod
import kz.dorvovik.transfers.presentation.R
import kz.dorvovik.transfers.presentation.TransferTypes

/**
 * It is built as a function type, so callers make a fresh list with TransfersList(fragment)() each
 * time the set changes.
 */
class TransfersList(private val fragment: TransferSelectFragment) : () -> List<SourcePaymentMethod.ChoosePayment> {

    override fun invoke(): List<SourcePaymentMethod.ChoosePayment> {

        // Sorting by position makes the display order independent of insertion order in the set;
        // for the starting set the list holds exactly two items, the placeholder and card
        // cash-out.
        return fragment.listOfActions.sortedBy { it.position }
            .map { type ->
                with(fragment.requireContext()) {
                    // The when is used as a value and has no else branch, so every TransferTypes
                    // constant needs its own branch here.
                    when (type) {
                        TransferTypes.INTERNAL_VISA -> SourcePaymentMethod.ChoosePayment(
                            title = getString(R.string.transfers_by_phone),
                            subtitle = getString(R.string.transfers_by_phone_description_visa),
                            iconRes = R.drawable.kaz_element_itemlist,
                            selectable = true,
                        )

                        TransferTypes.INTERNAL -> SourcePaymentMethod.ChoosePayment(
                            title = getString(R.string.transfers_by_phone),
                            subtitle = getString(R.string.transfers_by_phone_description),
                            iconRes = R.drawable.kaz_element_itemlist,
                            selectable = true,
                        )

                        TransferTypes.CARD_CASH_OUT -> SourcePaymentMethod.ChoosePayment(
                            title = getString(R.string.transfers_on_card),
                            subtitle = getString(R.string.transfers_on_card_description),
                            iconRes = R.drawable.ic_cash_out,
                            selectable = true,
                        )

                        TransferTypes.INTERNATIONAL -> SourcePaymentMethod.ChoosePayment(
                            title = getString(R.string.transfers_on_international_card),
                            subtitle = getString(R.string.transfers_on_international_card_description),
                            iconRes = R.drawable.ic_international_transfer,
                            selectable = true,
                        )

                        // selectable=false makes the fragment's click listener ignore taps on this
                        // item.
                        TransferTypes.INTERNAL_SHIMMER -> SourcePaymentMethod.ChoosePayment(
                            title = getString(R.string.transfers_by_phone),
                            subtitle = getString(R.string.transfers_by_phone_description_visa),
                            iconRes = R.drawable.ic_international_transfer,
                            selectable = false,
                        )
                    }
                }
            }
    }
}
