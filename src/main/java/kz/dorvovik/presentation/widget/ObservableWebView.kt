/*
 * WebView that reports each scroll change to an optional listener as the new vertical offset.
 */
package kz.dorvovik.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class ObservableWebView(context: Context, attrs: AttributeSet?): WebView(context, attrs) {
    var onScrollChangedCallback: OnScrollChangeListener? = null

    fun interface OnScrollChangeListener {
        fun onScrolled(y: Int)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // t is the new top scroll offset; the horizontal values are not passed on.
        onScrollChangedCallback?.onScrolled(y = t)
    }
}
