/*
 * Titled snackbar content; the superclass init runs first and inflates its layout, so this view
 * then holds both that layout and the titled one as children.
 */
package kz.dorvovik.presentation.widget

import android.content.Context
import android.util.AttributeSet
import kz.galritro.verilive.sdk.R

class SimplySnackbarViewTitled @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : SimplySnackbarView(context, attrs) {

    init {
        inflate(context, R.layout.view_custom_snackbar_titled, this)
        clipToPadding = false
    }

    override fun animateContentIn(delay: Int, duration: Int) {
        // No-op
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        // No-op
    }
}
