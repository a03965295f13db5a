/*
 * A selection field widget. bindField loads the hint and items and clears the selection, and a
 * click runs openSelection, which asks the callback for a choice. When the answer is an Int, it is
 * used as the selected index and the chosen item's key is written to userField.value.
 */
package kz.dorvovik.payments.presentation.widget

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class MerchantSelectionFieldWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseMerchantFieldWidget(context, attrs, 0) {

    private val selectionView: MerchantSelectionFieldView

    init {
        inflate(context, R.layout.widget_merchant_selection_field, this).apply {
            selectionView = findViewById(R.id.selection_view)
            selectionView.setOnClickListener {
                openSelection()
            }
        }
    }

    fun openSelection() {
        userField?.let {
            callback?.updateFieldValue(it) { value ->
                val selected = value as? Int ?: return@updateFieldValue
                selectionView.setSelectedItem(selected)

                userField?.value = selectionView.getSelectedItem()?.key
            }
        }
    }

    override fun bindField() {
        userField?.let {
            selectionView.setHintText(it.field.title?.message.orEmpty())
            selectionView.setData(toSelectionModels(it.field))
            // The index -1 starts with no item chosen, and the field's value is not reset here.
            selectionView.setSelectedItem(-1)
        }
    }
}
