/*
 * Shows one merchant form field in an inflated rounded edit text and keeps the bound field's value
 * in sync with it. Each edit clears the error and copies the text into the value. When masks
 * exist, only characters at editable mask positions are kept, so pattern characters never reach
 * the value. bindField does the reverse: it rebuilds the text from the value (or the default),
 * sets the keyboard type, shows an end icon loaded from the field's name and adds a format watcher
 * for masked fields. showMessage shows error text under the input.
 */
package kz.dorvovik.payments.presentation.widget

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import kz.dorvovik.common.entities.common.LocalizedMessageEntity
import kz.dorvovik.payments.data.api.network.dto.response.merchant.FieldType
import kz.dorvovik.presentation.extensions.show
import kz.dorvovik.presentation.widget.RoundedTopEditText

import ru.tinkoff.decoro.watchers.FormatWatcher

class MerchantTextFieldWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : BaseMerchantFieldWidget(context, attrs, 0) {

    val editText: RoundedTopEditText

    init {
        val view = View.inflate(context, R.layout.view_edit_text_with_id, this) as ViewGroup
        editText = view.findViewById(R.id.rounded_top_edit_text)
        editText.getTextField().addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                editText.setError(false)
                // Before a field is bound, userField is null and edits only clear the error.
                val field = userField ?: return
                val masks = field.field.masks
                if (masks.isNullOrEmpty()) {
                    field.value = s.toString()
                    return
                }
                // Characters are matched to masks by position. For example, masks [editable, "-",
                // editable] and text "1-2" store "12".
                field.value = s.toString().flatMapIndexed { index, c -> if (masks.getOrNull(index)?.editable == true) listOf(c) else listOf() }.joinToString(separator = "") { c -> c.toString() }
            }
        })
    }

    override fun bindField() {
        val field = userField ?: return
        val merchantField = field.field
        editText.setHintText(merchantField.title?.message ?: "")

        val value = field.value ?: merchantField.attributes?.defaultValue?.defaultValue ?: ""
        val masks = merchantField.masks
        editText.getTextField().setText(
            try {
                // editable mask positions take the value's characters in turn, the others show their pattern
                var editableCount = 0
                val text = (masks ?: emptyList()).joinToString(separator = "") { mask ->
                    if (mask.editable == true) {
                        // A value shorter than the number of editable slots throws
                        // IndexOutOfBounds here, which the catch turns into empty text.
                        value[editableCount++].toString()
                    } else {
                        mask.pattern ?: " "
                    }
                }
                // A value with more characters than editable slots is dropped. With masks
                // [editable, "-", editable], "12" shows "1-2" but "123" shows nothing.
                if (editableCount == value.length) text else ""
            } catch (e: Exception) {
                ""
            }
        )

        val inputType = when (merchantField.valueType) {
            FieldType.PHONE -> InputType.TYPE_CLASS_PHONE
            FieldType.NUMBER -> InputType.TYPE_CLASS_NUMBER
            FieldType.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            else -> InputType.TYPE_CLASS_TEXT
        }
        editText.getTextField().inputType = inputType

        merchantField.name?.let {
            editText.getEndIcon().show()
            editText.getEndIcon().loadIcon(url = it, isCircle = true)
        }

        // The watcher is only created when at least one mask exists, and it is installed after the
        // initial text has been set.
        val format: FormatWatcher? = if (!masks.isNullOrEmpty()) {
            MerchantFieldMaskUtils.createFormatWatcher(masks)
        } else {
            null
        }
        format?.installOn(editText.getTextField())
    }

    override fun showMessage(model: LocalizedMessageEntity) {
        editText.setErrorText(model.getText)
    }
}
