package kz.dorvovik.card.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import kz.dorvovik.card.presentation.databinding.WidgetVirtualCardBinding
import kz.dorvovik.common.impl.model.card.CardAction
import kz.dorvovik.common.impl.model.dashboard.DashboardCardExpiration
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem

/**
 * The virtual card face: number, expiry and CVV. Tapping the data area asks for the full PAN and
 * CVV through the card's onViewData, unless the card blocks showing its full data.
 */
class VirtualCardWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = WidgetVirtualCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindCard(card: VirtualCard?) {
        card ?: return
        with(binding) {
            progressBar.isVisible = false
            textOne.text = card.fullNumber ?: card.number
            textTwo.text = String.format("%02d/%02d", card.expDate.month, card.expDate.year % 100)
            textThree.text = card.cvvInfo.orEmpty()
            layoutOne.isVisible = !card.blockDisplayFullData
            layoutOne.setOnClickListener {
                progressBar.isVisible = true
                card.onViewData(card.cardUid)
            }
        }
    }

    /**
     * A card as the widget shows it; fullNumber and cvvInfo are set only after the full data was
     * fetched.
     */
    data class VirtualCard(
        val cardUid: String,
        val number: String,
        val expDate: DashboardCardExpiration,
        val blockDisplayFullData: Boolean,
        val state: String,
        val fullNumber: String?,
        val cvvInfo: String?,
        val onViewData: (String) -> Unit,
        val actions: List<CardAction>
    ) : DisplayItem()
}
