package kz.dorvovik.presentation.widget

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import kz.dorvovik.presentation.utils.SumUtils

class SumTextWatcher(
    private val editText: SumEditText,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // NO-OP
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // NO-OP
    }

    /**
     * clear() and append() below re-enter this method. decimalTyped stops those nested calls from
     * formatting again.
     */
    override fun afterTextChanged(editable: Editable?) {
        editable?.takeIf { it.isEmpty().not() }?.let {
            val memoList = it.toString()

            val errorDecimals = memoList.count { char ->
                char == ',' || char == '.'
            }

            /**
             * Get rid of latest extra char;
             * NOT OK [123,.45] vs OK [123,45]
             * */
            if (errorDecimals >= 2) {
                // setText triggers the watcher again with the shortened text, and the cursor is
                // then placed where the removed separator was.
                val cursor = editText.getTextField().selectionStart
                val removeAt =
                    if (cursor in 1..memoList.length && (memoList[cursor - 1] == ',' || memoList[cursor - 1] == '.')) cursor - 1
                    else memoList.length - 1
                editText.getTextField().setText(memoList.removeRange(removeAt, removeAt + 1))
                editText.getTextField().setSelection(removeAt.coerceAtMost(editText.getTextField().text.toString().length))
            } else {
                /**
                 * Separator typed last: allow two more characters for the decimal part
                 * */
                if (memoList.last() == ',' || memoList.last() == '.') {
                    /**
                     * Trying to prevent auto-format to get rid of , part
                     * */
                    editText.decimalTyped = true
                    // This replaces every filter, including the XML length limit. For example,
                    // "123," has length 4, so the limit becomes 6.
                    editText.getTextField().filters =
                        arrayOf(InputFilter.LengthFilter(editText.getTextField().length() + 2))
                }

                if (memoList.contains(',') || memoList.contains('.')) {
                    if (!editText.decimalTyped) {
                        val formatted = SumUtils.formatNumber(editText.getAmount(), 1, 2)

                        /**
                         * Setting formatted value
                         * */
                        editText.decimalTyped = true
                        it.clear()
                        it.append(formatted)
                    }
                } else {
                    if (!editText.decimalTyped) {
                        /**
                         * No decimal case, no extra filters
                         * */
                        editText.decimalTyped = true

                        val formatted =
                            SumUtils.formatDecimal(editText.getAmount())

                        // Drops any earlier length filter, so the limit is removed whenever the
                        // text has no separator.
                        editText.getTextField().filters = arrayOf()

                        it.clear()
                        it.append(formatted)
                    }
                }

                // Reset after each pass so the next user edit is formatted again.
                editText.decimalTyped = false
            }
        }
    }
}
