/*
 * Shows a form of user input fields as rows, choosing each row's layout from the field's
 * sortOrder. Rows are bound only through BaseMerchantFieldWidget: a widget root receives the
 * shared fieldsCallback and its UserFieldEntity, and reports value changes and clicks back through
 * that callback. fieldsCallback must be assigned before the first row is bound, or reading the
 * lateinit property throws.
 */
package kz.dorvovik.payments.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import kz.dorvovik.payments.domain.entity.UserFieldEntity
import kz.dorvovik.payments.presentation.databinding.ItemMerchantAmountBinding
import kz.dorvovik.payments.presentation.databinding.ItemMerchantBalanceBinding
import kz.dorvovik.payments.presentation.databinding.ItemMerchantMainButtonBinding
import kz.dorvovik.payments.presentation.databinding.ItemMerchantSelectionFieldBinding
import kz.dorvovik.payments.presentation.databinding.ItemMerchantTextFieldBinding
import kz.dorvovik.payments.presentation.widget.BaseMerchantFieldWidget
import kz.dorvovik.presentation.base.adapter.BaseAdapter

class FieldsAdapter : BaseAdapter<UserFieldEntity, ViewBinding>() {

    /**
     * View type codes compared with UserFieldEntity.sortOrder; VIEW_TYPE_TEXT and VIEW_TYPE_BUTTON
     * have no branch of their own and get the text field layout.
     */
    companion object {
        const val VIEW_TYPE_TEXT = 0
        const val VIEW_TYPE_AMOUNT = 1
        const val VIEW_TYPE_SELECTION = 2
        const val VIEW_TYPE_BUTTON = 3
        const val VIEW_TYPE_BALANCE = 4
        const val VIEW_TYPE_MAIN_BUTTON = 5
    }

    lateinit var fieldsCallback: FieldsCallback

    override fun getItemViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        // For example, sortOrder 2 inflates the selection field, while 0, 3, 7 or a negative value
        // all fall to the text field.
        return when (viewType) {
            VIEW_TYPE_AMOUNT -> ItemMerchantAmountBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            VIEW_TYPE_BALANCE -> ItemMerchantBalanceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            VIEW_TYPE_SELECTION -> ItemMerchantSelectionFieldBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            VIEW_TYPE_MAIN_BUTTON -> ItemMerchantMainButtonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            else -> ItemMerchantTextFieldBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }.apply {
            // Every row is set to full parent width with wrapped height, replacing the params
            // produced by inflation.
            root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * The raw sortOrder is the view type, so only values matching a VIEW_TYPE code get a specific
     * layout.
     */
    override fun getItemViewType(position: Int): Int = items[position].sortOrder

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        with(holder.itemView) {
            // Rows whose root is not a BaseMerchantFieldWidget stay unbound.
            if (this !is BaseMerchantFieldWidget) return@with
            // The callback is set first so it is already in place when setUserField runs.
            this.callback = fieldsCallback
            this.setUserField(items[position])
        }
    }

}
