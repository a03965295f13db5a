/*
 * Vertical LinearLayoutManager that refuses scrolling on both axes.
 */
package kz.dorvovik.presentation.widget

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

@SuppressLint("WrongConstant")
class NotScrollingLayoutManager(context: Context) : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
    /**
     * Returning false leaves any scrolling to the enclosing container.
     */
    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
