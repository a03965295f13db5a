/*
 * Inflates a layout holding two TransfersVector views into this frame and exposes them as source
 * and target, looked up by id once during construction so callers can bind each side directly.
 */
package kz.dorvovik.topup.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kz.dorvovik.topup.presentation.R

class TransfersContainer @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet, 0) {

    val source: TransfersVector
    val target: TransfersVector

    init {
        val root = inflate(context, R.layout.view_transfers_container, this) as FrameLayout
        source = root.findViewById(R.id.source)
        target = root.findViewById(R.id.target)
    }
}
