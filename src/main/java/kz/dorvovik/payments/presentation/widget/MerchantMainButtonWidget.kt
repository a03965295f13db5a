/*
 * Renders the form's submit button. A click hands the button's own field to
 * callback.onFieldClicked, and validate reports FieldState.Validate whatever has been entered.
 */
package kz.dorvovik.payments.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import androidx.compose.runtime.internal.StabilityInferred
import kz.dorvovik.payments.presentation.viewmodel.state.FieldState

@StabilityInferred(parameters = 0)
class MerchantMainButtonWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseMerchantFieldWidget(context, attrs, 0) {

    private val submitButton: Button

    init {
        inflate(context, R.layout.widget_merchant_main_button, this).apply {
            submitButton = findViewById(R.id.button)
            submitButton.setOnClickListener {
                setNeedValidationFlag()
            }
        }
    }

    /**
     * Hands the main button's field to the screen, which then validates every field.
     */
    private fun setNeedValidationFlag() {
        // Nothing happens if either userField or callback is null.
        userField?.let { callback?.onFieldClicked(it) }
    }

    override fun bindField() {
        // The field's title message is used as the button label, falling back to the generic
        // "next" string.
        submitButton.text = userField?.field?.title?.message ?: context.getString(R.string.text_next)
    }

    override fun validate(): FieldState {
        return FieldState.Validate
    }
}
