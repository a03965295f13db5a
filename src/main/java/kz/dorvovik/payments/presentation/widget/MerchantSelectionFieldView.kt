/*
 * Specializes SelectionFieldView for key/value pairs, showing each item's value as its text while
 * the key travels with the item.
 */
package kz.dorvovik.payments.presentation.widget

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import kz.dorvovik.presentation.widget.SelectionFieldView

@StabilityInferred(parameters = 0)
class MerchantSelectionFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SelectionFieldView<MerchantSelectionFieldView.MerchantSelectionModel>(context, attrs, 0) {

    /**
     * The position must be a valid index into getItems().
     */
    override fun formatItem(position: Int): String {
        return getItems()[position].value
    }

    /**
     * MerchantSelectionFieldWidget stores key into the field's value, and value is only displayed.
     */
    @StabilityInferred(parameters = 0)
    data class MerchantSelectionModel(
        val key: String,
        val value: String,
    )
}
