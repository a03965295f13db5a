/*
 * Models the payment-source rows, each fixing isEnabled in its constructor. Of the nested
 * variants, only ChoosePayment takes it from an argument, while ChooseCard, ManualCard and
 * SavedCard pass false.
 */
package kz.dorvovik.topup.presentation.viewmodel

import kz.dorvovik.R
import java.util.ArrayList

import kz.dorvovik.topup.domain.entity.CardNativeEntity
import kz.dorvovik.topup.domain.entity.SavedCardEntity

abstract class SourcePaymentMethod(val isEnabled: Boolean) {

    class ChooseCard : SourcePaymentMethod(isEnabled = false) {
        // String resource id of the title
        val titleRes: Int = R.string.source_payment_method_title

        // Drawable resource id of the icon
        val iconRes: Int = R.drawable.ic_source_payment_method
    }

    /**
     * isEnabled mirrors selectable, so selectable = true gives isEnabled = true, and title and
     * subtitle may be null.
     */
    class ChoosePayment(
        val title: String?,
        val subtitle: String?,
        val iconRes: Int,
        val selectable: Boolean
    ) : SourcePaymentMethod(selectable)

    class ManualCard(
        val fields: ArrayList<CardNativeEntity>?
    ) : SourcePaymentMethod(isEnabled = false)

    class SavedCard(
        val card: SavedCardEntity?
    ) : SourcePaymentMethod(isEnabled = false)
}
