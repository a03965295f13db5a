/*
 * Key listener for Enter and navigate-next that consumes both keys and runs the action on each
 * event except ACTION_UP, a null event included.
 */
package kz.dorvovik.presentation.utils

import android.view.KeyEvent
import android.view.View

class EnterKeyListener(
    private val action: () -> Unit
) : View.OnKeyListener {
    override fun onKey(p0: View?, keyId: Int, p2: KeyEvent?) =
        when (keyId) {
            KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_NAVIGATE_NEXT -> {
                if (p2?.action != KeyEvent.ACTION_UP) action.invoke()
                true
            }
            else -> false
        }

}
