/*
 * Inflates a card-entry layout into this frame and exposes its title, text field and scan button.
 * The three text properties store every value but push only non-empty ones into the views, so
 * assigning an empty string leaves whatever the view already shows. The scan button's click runs
 * whatever buttonAction holds at that moment, and assigning buttonAction switches the button
 * between shown and invisible.
 */
package kz.dorvovik.topup.presentation.widget

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import kz.dorvovik.presentation.extensions.isNotNullOrEmpty
import kz.dorvovik.presentation.extensions.makeInvisible
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.presentation.extensions.show
import kz.dorvovik.topup.presentation.R

class CardInputWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {
    val title: TextView
    val input: EditText
    val scanBtn: ImageView

    init {
        val root = inflate(context, R.layout.view_card_input, this) as FrameLayout
        title = root.findViewById(R.id.cardTitle)
        input = root.findViewById(R.id.cardInput)
        scanBtn = root.findViewById(R.id.scanBtn)
        // The lambda reads buttonAction on each click, so an action assigned after construction is
        // still used.
        scanBtn.setSafeOnClickListener { buttonAction?.invoke() }
    }

    var titleText = ""
        set(value) {
            if (value.isNotNullOrEmpty()) title.text = value
            field = value
        }
    var inputValue = ""
        set(value) {
            if (value.isNotNullOrEmpty()) input.setText(value)
            field = value
        }
    var hint = ""
        set(value) {
            if (value.isNotNullOrEmpty()) input.hint = value
            field = value
        }
    var buttonAction: (() -> Unit)? = null
        set(value) {
            if (value == null) scanBtn.makeInvisible() else scanBtn.show()
            field = value
        }

    /**
     * Returns the field's live text, which differs from inputValue once the user has typed.
     */
    fun getText(): Editable? = input.text
}
