package unnamed

import android.view.View
import androidx.annotation.DimenRes

object ComposeNodeSupport {

    /**
     * The dimension in pixels, as a float, from the view's resources.
     */
    fun getDimension(view: View, @DimenRes dimenId: Int): Float = view.resources.getDimension(dimenId)
}
