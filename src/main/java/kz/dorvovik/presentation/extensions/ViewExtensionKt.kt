/*
 * View helpers for finding a host container, click handling, margins taken from dimension
 * resources, Glide image loading, visibility changes and null-or-blank checks. findParentContainer
 * starts at the view itself and climbs parent links until it finds a match. setSafeOnClickListener
 * wraps the handler in SafeClickListener. loadImage hands Glide the root view's context.
 */
package kz.dorvovik.presentation.extensions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.bumptech.glide.Glide
import kz.dorvovik.presentation.utils.SafeClickListener

/**
 * Walks up the hierarchy to a CoordinatorLayout or the content frame;
 * otherwise returns the topmost FrameLayout met on the way.
 */
fun View.findParentContainer(): ViewGroup? {
    var current: View = this
    var fallback: ViewGroup? = null
    while (true) {
        // A CoordinatorLayout wins as soon as it is met, even when it sits below the content
        // frame.
        if (current is CoordinatorLayout) {
            return current
        }
        if (current is FrameLayout) {
            if (current.id == android.R.id.content) {
                return current
            }
            // The fallback is overwritten on each FrameLayout passed, so the outermost one is
            // returned. For a view in FrameLayout A inside FrameLayout B with neither being
            // content, the result is B.
            fallback = current
        }
        // The top parent is not a View, so the safe cast fails there and ends the loop with the
        // fallback.
        current = current.parent as? View ?: return fallback
    }
}

fun View.setSafeOnClickListener(onClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener {
        // The handler is given the view the listener was set on.
        onClick(this)
    }
    setOnClickListener(safeClickListener)
}

/**
 * Nothing changes for a null view or non-margin layout params, and a null dimen leaves that
 * margin as it is. Reassigning layoutParams requests a new layout.
 */
fun View?.setMargins(
    @DimenRes top: Int?,
    @DimenRes bottom: Int?,
    @DimenRes left: Int?,
    @DimenRes right: Int?
) {
    if (this == null) return
    layoutParams?.let { params ->
        if (params is ViewGroup.MarginLayoutParams) {
            top?.let {
                params.topMargin = resources.getDimensionPixelSize(top)
            }
            bottom?.let {
                params.bottomMargin = resources.getDimensionPixelSize(bottom)
            }
            left?.let {
                params.leftMargin = resources.getDimensionPixelSize(left)
            }
            right?.let {
                params.rightMargin = resources.getDimensionPixelSize(right)
            }
            layoutParams = params
        }
    }
}

fun ImageView.loadImage(url: String) {
    Glide.with(getRootContext())
        .load(url)
        .into(this)
}

fun String?.isNotNullOrBlank(): Boolean {
    return !isNullOrBlank()
}

fun CharSequence?.isNotNullOrEmpty(): Boolean {
    return !isNullOrEmpty()
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE also removes the view's space from layout, while makeInvisible keeps it.
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.getRootContext(): Context {
    return this.rootView.context
}
