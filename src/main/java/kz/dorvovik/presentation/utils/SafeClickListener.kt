/*
 * Click listener that drops clicks within 1000 ms of the last accepted one for that instance:
 * after a click at 5000 ms, one at 5800 is ignored and one at 6000 runs.
 */
package kz.dorvovik.presentation.utils

import android.os.SystemClock
import android.view.View

class SafeClickListener(private val clickAction: View.() -> Unit) : View.OnClickListener {
    private var lastClickTime: Long = 0

    private val throttleInterval = 1_000 //ms
    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < throttleInterval) return
        lastClickTime = SystemClock.elapsedRealtime()
        clickAction(v)
    }
}
