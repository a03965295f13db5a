/*
 * Sealed set of shimmer placeholder targets: a content/shimmer container pair, a RecyclerView with
 * a placeholder item layout and item count (four by default), and a variant with no data.
 */
package kz.dorvovik.presentation.utils

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.dorvovik.R

sealed class ShimmerViewState {
    class ViewGroupShimmer(val contentContainer: ViewGroup, val shimmerContainer: ViewGroup) : ShimmerViewState()
    class ListShimmer(val recyclerView: RecyclerView, val itemLayoutRes: Int = R.layout.list_item_shimmer_placeholder, val itemCount: Int = 4) : ShimmerViewState()
    class ComplexListShimmer() : ShimmerViewState()
}
