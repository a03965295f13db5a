// Stand-in for dev.b3nedikt.reword's view transformers, which no registry serves: each one sets a
// view's texts again from the string resources recorded on it at inflation.
package dev.b3nedikt.reword

import android.view.View
import android.widget.TextView

interface ViewTransformer {
    /**
     * attrs maps an attribute id (android.R.attr.text, ...) to the entry name of the string
     * resource it was inflated with.
     */
    fun transform(view: View, attrs: Map<Int, String>)
}

class ViewTransformerManager {

    private val transformers = mutableListOf<Pair<Class<out View>, ViewTransformer>>()

    fun registerTransformer(viewType: Class<out View>, transformer: ViewTransformer) {
        transformers.add(viewType to transformer)
    }

    /**
     * The first transformer registered for the view's class or one of its superclasses.
     */
    fun getTransformerFor(view: View): ViewTransformer? =
        transformers.firstOrNull { it.first.isInstance(view) }?.second
}

/**
 * Sets text and hint of a TextView (and so of buttons and edit texts) from their resources.
 */
object TextViewTransformer : ViewTransformer {
    override fun transform(view: View, attrs: Map<Int, String>) {
        val textView = view as? TextView ?: return
        val resources = textView.resources
        for ((attr, name) in attrs) {
            val id = resources.getIdentifier(name, "string", textView.context.packageName)
            if (id == 0) continue
            when (attr) {
                android.R.attr.text -> textView.text = resources.getText(id)
                android.R.attr.hint -> textView.hint = resources.getText(id)
            }
        }
    }
}
