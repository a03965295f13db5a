/*
 * Handles keys for a PinFragment: back finishes the activity and removes its task, and other keys
 * go unhandled.
 */
package kz.dorvovik.pin.presentation.fragments

import android.view.KeyEvent
import android.view.View

class BackKeyListener(private val fragment: PinFragment) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean = when {
        keyCode == KeyEvent.KEYCODE_BACK -> {
            fragment.baseActivity?.run {
                finishAndRemoveTask()
            }
            // Returned even when baseActivity is null, so back is always consumed.
            true
        }
        else -> false
    }

}
