/*
 * Shows either a hint or the selected entry of a list in a text view, with the end icon visible
 * only while the hint shows; subclasses turn an item index into display text. Selection is tracked
 * as an index into the list, where -1 means nothing is selected.
 */
package kz.dorvovik.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import kz.galritro.verilive.sdk.R
import timber.log.Timber

abstract class SelectionFieldView<T>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textView: TextView
    private val endIcon: IconView

    /**
     * setItems keeps the caller's list itself, and setData clears and refills that same list, so
     * both sides see the change.
     */
    private var items: MutableList<T> = ArrayList()
    private var selectedIndex: Int = -1
    private var hintText: String? = null

    init {
        val layout = inflate(context, R.layout.layout_spinner, this) as ViewGroup

        this.textView = layout.findViewById(R.id.text_view)
        this.endIcon = layout.findViewById(R.id.end_img)

        showHint()
    }

    fun setItems(items: MutableList<T>) {
        this.items = items
    }

    fun setSelectedItem(position: Int) {
        // Valid positions run from 0 to size minus one; e.g. with 3 items, position 3 is logged
        // and the view falls back to the hint with selection reset.
        if (position in 0..<items.size) {
            selectedIndex = position
            textView.setTextColor(
                ContextCompat.getColor(
                    getContext(),
                    R.color.primaryBlack
                )
            )
            textView.text = formatItem(position)
            endIcon.visibility = INVISIBLE
        } else {
            Timber.e(ArrayIndexOutOfBoundsException("items size - ${items.size}, position $position"))
            showHint()
        }
    }

    /**
     * Receives the index of the item, not the item itself.
     */
    abstract fun formatItem(item: Int): String?

    fun setHintText(text: String) {
        // Stored only; the shown text changes at the next showHint call.
        this.hintText = text
    }

    fun setData(items: List<T>) {
        this.items.clear()
        this.items.addAll(items)
    }

    fun getSelectedItem(): T? {
        val size = items.size
        return items.takeIf {
            // Null whenever the index is out of range, e.g. -1 after showHint or a stale index
            // after setData shrank the list.
            selectedIndex in 0..<size
        }?.get(selectedIndex)
    }

    fun showHint() {
        selectedIndex = -1
        textView.setTextColor(
            ContextCompat.getColor(
                getContext(),
                R.color.primaryHintGrey
            )
        )
        // A null hint, as before setHintText is called, leaves the text empty.
        textView.text = hintText
        endIcon.visibility = VISIBLE
    }

    fun getTextView(): TextView = textView
    fun getItems(): List<T> = items
    fun getEndIcon(): IconView = endIcon
}
