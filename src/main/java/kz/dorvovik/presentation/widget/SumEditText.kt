/*
 * Amount input that attaches a SumTextWatcher to reformat typed text, shows a phone-style keypad
 * and parses the field into a BigDecimal.
 */
package kz.dorvovik.presentation.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import java.math.BigDecimal
import kz.dorvovik.presentation.utils.SumUtils

class SumEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : RoundedTopEditText(context, attrs) {

    init {
        getTextField().addTextChangedListener(SumTextWatcher(this))
        getTextField().setRawInputType(InputType.TYPE_CLASS_PHONE)
        getTextField().maxLines = 1
    }

    fun getAmount(): BigDecimal = SumUtils.parseBigDecimal(getTextField().text)

    /**
     * Shared with SumTextWatcher, which sets it before rewriting the text so the nested callback
     * skips formatting, then clears it.
     */
    var decimalTyped = false
}
