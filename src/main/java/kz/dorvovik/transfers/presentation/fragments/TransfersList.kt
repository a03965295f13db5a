package kz.dorvovik.transfers.presentation.fragments

import kz.dorvovik.topup.presentation.viewmodel.SourcePaymentMethod
import kz.dorvovik.transfers.presentation.R
import kz.dorvovik.transfers.presentation.TransferTypes

/**
 * Builds the list items from the fragment's set. Each call reads the set afresh.
 */
class TransfersList(private val fragment: TransferSelectFragment) : () -> List<SourcePaymentMethod.ChoosePayment> {

    override fun invoke(): List<SourcePaymentMethod.ChoosePayment> {

        // Display order comes only from getPosition(), not from the order types were added to the
        // set.
        return fragment.listOfActions.sortedBy { it.getPosition() }
            .map { type ->
                with(fragment.requireContext()) {
                    // This is used as a value with no else branch. A new TransferTypes entry will
                    // not compile until it gets a branch here.
                    when (type) {
                        TransferTypes.INTERNAL_VISA -> SourcePaymentMethod.ChoosePayment(
                            name = getString(R.string.transfers_by_phone),
                            description = getString(R.string.transfers_by_phone_description_visa),
                            imageId = R.drawable.kaz_element_itemlist,
                            isLoading = false,
                        )

                        TransferTypes.INTERNAL -> SourcePaymentMethod.ChoosePayment(
                            name = getString(R.string.transfers_by_phone),
                            description = getString(R.string.transfers_by_phone_description),
                            imageId = R.drawable.kaz_element_itemlist,
                            isLoading = false,
                        )

                        TransferTypes.CARD_CASH_OUT -> SourcePaymentMethod.ChoosePayment(
                            name = getString(R.string.transfers_on_card),
                            description = getString(R.string.transfers_on_card_description),
                            imageId = R.drawable.ic_cash_out,
                            isLoading = false,
                        )

                        TransferTypes.INTERNATIONAL -> SourcePaymentMethod.ChoosePayment(
                            name = getString(R.string.transfers_on_international_card),
                            description = getString(R.string.transfers_on_international_card_description),
                            imageId = R.drawable.ic_international_transfer,
                            isLoading = false,
                        )

                        // isLoading=true makes the fragment's click listener ignore taps on this
                        // item.
                        TransferTypes.INTERNAL_SHIMMER -> SourcePaymentMethod.ChoosePayment(
                            name = getString(R.string.transfers_by_phone),
                            description = getString(R.string.transfers_by_phone_description_visa),
                            imageId = R.drawable.ic_international_transfer,
                            isLoading = true,
                        )
                    }
                }
            }
    }
}
