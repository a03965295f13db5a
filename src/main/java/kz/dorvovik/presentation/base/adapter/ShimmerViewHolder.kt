/*
 * Holds one shimmer placeholder row. Only a ViewGroup root gets the shimmer applied, and a plain
 * View is left as inflated.
 */
package kz.dorvovik.presentation.base.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.dorvovik.presentation.utils.ShimmerUtils

class ShimmerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    init {
        if (view is ViewGroup) {
            ShimmerUtils.applyShimmer(view)
        }
    }
}
