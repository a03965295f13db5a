/*
 * Asks for the soft keyboard for a view, with SHOW_IMPLICIT, after a delay.
 */
package kz.dorvovik.presentation.utils

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager

class KeyboardUtils {
    companion object {

        fun showKeyboardDelayed(context: Context, view: View, delay: Long) {
            // Handler() binds to the calling thread's Looper, so callers must be on a Looper
            // thread such as the main thread.
            Handler().postDelayed(
                {
                    val inputMethodManager =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                },
                delay
            )
        }
    }

}
