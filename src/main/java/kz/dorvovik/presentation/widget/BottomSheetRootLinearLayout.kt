/*
 * Builds a vertical bottom-sheet panel with a rounded top background and an inflated header.
 * Construction applies orientation and background, then reads the XML attributes into the header's
 * title, stick view and close button, and wires the close button to closeClickListener.
 */
package kz.dorvovik.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import kz.dorvovik.presentation.R
import kz.dorvovik.presentation.databinding.WidgetBottomSheetRootHeaderBinding
import kz.dorvovik.presentation.extensions.setMargins

class BottomSheetRootLinearLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : LinearLayout(context, attr, 0) {

    /**
     * Delegated binding whose first read happens in init through setupHeaderView, so the header
     * exists before the constructor returns.
     */
    private val headerBinding by viewBinding(
        createMethod = CreateMethod.INFLATE,
        viewBindingClass = WidgetBottomSheetRootHeaderBinding::class.java
    )

    /**
     * Read at click time rather than at setup, so callers may assign it after construction; while
     * null, close taps do nothing.
     */
    var closeClickListener: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.bg_top_rounded_panel)
        setupHeaderView(attr)
    }

    private fun setupHeaderView(attributeSet: AttributeSet?) {
        with(headerBinding) {
            attributeSet?.let {
                setupHeaderViewAttributes(it)
            }
            closeButton.setOnClickListener { closeClickListener?.invoke() }
        }
    }

    private fun setupHeaderViewAttributes(attributeSet: AttributeSet) {
        with(headerBinding) {
            context.obtainStyledAttributes(attributeSet, R.styleable.firstAttrIds).apply {
                try {
                    val headerText = getString(2)
                    // Defaults are true for index 1 and false for index 0, so with neither
                    // attribute set the stick shows and the close button is gone.
                    val secondImageVisibility = getBoolean(1, true)
                    val firstImageVisibility = getBoolean(0, false)
                    with(headerText) {
                        titleTv.text = this
                        // A null or blank title hides the text view instead of leaving an empty
                        // gap.
                        titleTv.visibility = if (!isNullOrBlank()) View.VISIBLE else View.GONE
                    }

                    stickView.visibility = if (secondImageVisibility) View.VISIBLE else View.GONE
                    closeButton.visibility = if (firstImageVisibility) View.VISIBLE else View.GONE
                    if (secondImageVisibility) titleTv.setMargins(R.dimen.spacing_large, null, null, null)
                } finally {
                    // Inside finally, so the TypedArray is released even if reading or applying a
                    // value throws.
                    recycle()
                }
            }
        }
    }

    companion object {}
}
