/*
 * Changes view-holder lookup for a child whose parent is neither null nor this list. Such a child
 * is first mapped to its containing item view. If that fails, it is pulled out of a transition
 * overlay before the default lookup runs.
 */
package kz.dorvovik.history.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

/**
 * Resolves view holders for item views that were moved out of the list
 * (e.g. into a ViewOverlay during a transition) instead of failing on them.
 */
internal class TransitionSafeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    override fun getChildViewHolder(child: View): ViewHolder {
        val parent = child.parent
        if (parent !== null && parent !== this) {
            // findContainingItemView walks up to the direct child of this list; if it finds one,
            // that view's holder is returned and the overlay step is skipped.
            findContainingItemView(child)?.let {
                return super.getChildViewHolder(it)
            }
            try {
                // The overlay class is looked up by name at runtime; if it is missing, the error
                // is only logged and the default lookup runs with the child still attached
                // elsewhere.
                val viewOverlayClass = Class.forName("android.view.ViewOverlay\$OverlayViewGroup")
                if (viewOverlayClass.isInstance(parent) && parent is ViewGroup) {
                    parent.removeView(child)
                }
            } catch (e: ClassNotFoundException) {
                Timber.e(
                    e,
                    "Cannot detach RecyclerView item view from its non-valid parent. Item view: $child. Parent: $parent"
                )
            }
        }
        return super.getChildViewHolder(child)
    }

    companion object {
    }
}
