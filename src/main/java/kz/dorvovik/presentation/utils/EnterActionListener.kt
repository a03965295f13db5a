/*
 * Editor action listener that runs the action only for IME_ACTION_NEXT and returns true to consume
 * it; other actions return false and keep their default handling.
 */
package kz.dorvovik.presentation.utils

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class EnterActionListener(
    private val action: () -> Unit
) : TextView.OnEditorActionListener {
    override fun onEditorAction(p0: TextView?, actionId: Int, p2: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_NEXT -> {
                action.invoke()
                true
            }
            else -> false
        }
    }
}
