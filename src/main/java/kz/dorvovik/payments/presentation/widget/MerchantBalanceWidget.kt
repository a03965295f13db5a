/*
 * Shows the bound field's first payment source as a card-style entry and stores that source's card
 * mask as the field's value. The source's label, formatted available amount and currency fill the
 * card entity's name, number and holder slots, and the app logo is used as its image.
 */
package kz.dorvovik.payments.presentation.widget

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import kz.dorvovik.payments.domain.entity.payment.PaymentSourceEntity
import kz.dorvovik.topup.domain.entity.CardEntity
import kz.dorvovik.topup.presentation.widget.TransfersVector

/**
 * An entry view to display single payment source with it available amount.
 */
@StabilityInferred(parameters = 0)
class MerchantBalanceWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseMerchantFieldWidget(context, attrs, 0) {

    private val balanceView: TransfersVector

    init {
        inflate(context, R.layout.widget_merchant_balance, this).apply {
            balanceView = findViewById(R.id.balance)
        }
    }

    private fun setPaymentSource(paymentSource: PaymentSourceEntity) {
        // The submitted value is the card mask, not the amount shown.
        userField?.value = paymentSource.cardMask
        val entity = CardEntity(
            cardName = paymentSource.label?.getText.orEmpty(),
            cardNumber = paymentSource.availableAmount?.formatted,
            cardIndex = R.drawable.app_logo,
            cardHolder = paymentSource.currency
        )
        balanceView.bindEntity(entity, true)
    }

    override fun bindField() {
        // Only the first payment source is used. With no sources, nothing is bound and value is
        // left unchanged.
        userField?.paymentSources?.firstOrNull()?.let(::setPaymentSource)
    }
}
