/*
 * Serves as snackbar content that inflates its own layout into itself and lets children draw
 * outside its padding.
 */
package kz.dorvovik.presentation.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.ContentViewCallback
import kz.galritro.verilive.sdk.R

open class SimplySnackbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {
    init {
        inflate(context, R.layout.view_custom_snackbar, this)
        clipToPadding = false
    }

    /**
     * Empty, so the content does not animate by itself and only the bar's own show and hide
     * animations run.
     */
    override fun animateContentIn(delay: Int, duration: Int) {
        // No-op
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        // No-op
    }
}
