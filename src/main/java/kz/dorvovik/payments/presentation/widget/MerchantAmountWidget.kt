/*
 * An amount-entry widget that keeps the bound field's value in sync with a sum input and shows a
 * commission figure recalculated after typing pauses. Two watchers sit on the same text field. The
 * first clears the error state and copies the parsed amount into userField.value on every edit.
 * The second debounces: onTextChanged cancels any pending timer, and afterTextChanged schedules a
 * new one that asks the callback to recompute the field. A RoundedValue answer is rendered through
 * setCommission, while bindField sets the hint, the initial text and an optional input mask.
 */
package kz.dorvovik.payments.presentation.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import kz.dorvovik.common.entities.common.LocalizedMessageEntity
import kz.dorvovik.common.impl.model.common.RoundedValue
import kz.dorvovik.presentation.widget.SumEditText
import java.util.Timer
import java.util.TimerTask

@StabilityInferred(parameters = 0)
class MerchantAmountWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseMerchantFieldWidget(context, attrs, 0) {

    private val amountField: SumEditText
    private val commissionLabel: TextView

    init {
        inflate(context, R.layout.widget_merchant_amount, this).apply {
            amountField = findViewById(R.id.amount_field)
            commissionLabel = findViewById(R.id.commission_label)
            // The label shows a zero commission until the first recalculation returns a value.
            commissionLabel.text = context.getString(R.string.merchant_amount_commission, "0 ₸")

            // User input
            amountField.getTextField().addTextChangedListener(object : TextWatcher {
                // This runs after programmatic setText as well as after typing. The value stores
                // getAmount().toString(), the parsed amount, not the raw text, and nothing is
                // written while userField is null.
                override fun afterTextChanged(s: Editable?) {
                    amountField.setError(false)
                    userField?.let {
                        it.value = amountField.getAmount().toString()
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // no-op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // no-op
                }
            })

            // Delayed commission recalculation
            var timer: Timer? = null
            // This is the debounce for the commission request. If "1" and then "2" are typed 300
            // ms apart, the second onTextChanged cancels the first timer, so only one request goes
            // out, 600 ms after the last change.
            amountField.getTextField().addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Each edit creates a fresh Timer and stores it in the shared local timer, so
                    // onTextChanged can cancel it.
                    timer = Timer().also {
                        it.schedule(object: TimerTask(){
                            override fun run() {
                                // Blank text sends no request, so clearing the field leaves the
                                // last commission shown.
                                if (s.isNullOrBlank().not()) {
                                    userField?.let { field ->
                                        callback?.updateFieldValue(field) {
                                            (it as? RoundedValue)?.let(::setCommission)
                                        }
                                    }
                                }
                                // Here it is the Timer from also, which is cancelled once its
                                // single task has run.
                                it.cancel()
                            }
                        }, 600L)

                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // no-op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // This cancels the pending request before afterTextChanged schedules a
                    // replacement.
                    timer?.cancel()
                }
            })
        }
    }

    /**
     * The error text stays until the next edit, when the first watcher calls setError(false).
     */
    override fun showMessage(error: LocalizedMessageEntity) {
        amountField.setErrorText(error.getText)
    }

    override fun bindField() {
        userField?.apply {
            val label = field.title?.getText.orEmpty()
            amountField.setHintText(label)
            // A value already entered takes precedence over the default. This setText fires both
            // watchers, so binding also updates value and schedules a commission request.
            amountField.getTextField().setText(userField?.value ?: field.attributes?.defaultValue?.defaultValue)

            // A mask is installed only when the masks list is non-null and non-empty.
            field.masks?.takeIf { it.isNotEmpty() }?.let {
                val mask = MerchantFieldMaskUtils.createFormatWatcher(it)
                mask.installOn(amountField.getTextField())
            }
        }
    }

    private fun setCommission(amount: RoundedValue) {
        commissionLabel.text = context.getString(
            R.string.merchant_amount_commission,
            amount.formatted
        )
    }
}
