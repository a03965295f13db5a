// Stand-in for dev.b3nedikt.reword's Reword, which no registry serves: sets the texts of a view
// tree again from its string resources, e.g. after the strings of the locale changed.
package dev.b3nedikt.reword

import android.view.View
import android.view.ViewGroup
import kz.dorvovik.R

object Reword {

    val viewTransformerManager: Lazy<ViewTransformerManager> = lazy {
        ViewTransformerManager().apply {
            registerTransformer(android.widget.TextView::class.java, TextViewTransformer)
        }
    }

    /**
     * Walks the view and all its descendants.
     */
    fun reword(view: View) {
        @Suppress("UNCHECKED_CAST")
        (view.getTag(R.id.translatable_view_tag_id) as? Map<Int, String>)?.let { attrs ->
            viewTransformerManager.value.getTransformerFor(view)?.transform(view, attrs)
        }
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                reword(view.getChildAt(index))
            }
        }
    }
}
