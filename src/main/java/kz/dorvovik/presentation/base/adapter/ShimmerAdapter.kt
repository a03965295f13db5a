/*
 * A placeholder adapter that repeats a set of layouts count times and inflates them as shimmer
 * rows, with nothing ever bound. With layouts [A, B] and count 3, items holds A, B, A, B, A, B.
 */
package kz.dorvovik.presentation.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ShimmerAdapter(
    itemViewResId: List<Int>,
    count: Int
) : RecyclerView.Adapter<ShimmerViewHolder>() {

    /**
     * Holds layout resource ids, one per row; a count of 0 or an empty list gives no rows.
     */
    val items = arrayListOf<Int>()

    init {
        for (i in 0 until count) {
            items.addAll(itemViewResId)
        }
    }

    override fun getItemCount(): Int = items.size

    // Every position gets its own view type so the layout at that position can be inflated
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShimmerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Since viewType equals the position, items[viewType] is the layout for that row.
        val view = inflater.inflate(
            items[viewType],
            parent,
            false
        )
        return ShimmerViewHolder(view)
    }

    override fun onBindViewHolder(holder: ShimmerViewHolder, position: Int) = Unit
}
