/*
 * Drives an outer RecyclerView in which every page inflates the same layout containing an inner
 * RecyclerView. Each ViewPagerDisplay supplies the list shown on its page. Each holder builds its
 * own DisplayAdapter once, and binding hands it the page's items.
 */
package kz.dorvovik.referral.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import kz.dorvovik.feature_qna.presentation.viewHolders.QnaViewHolderFactory
import kz.dorvovik.presentation.base.adapter.CombinedDisplayAdapter
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayAdapter
import kz.dorvovik.referral.presentation.R
import kz.dorvovik.referral.presentation.databinding.RecyclerItemMainBinding
import kz.dorvovik.referral.presentation.displayItems.ViewPagerDisplay
import kz.dorvovik.referral.presentation.viewHolders.ReferralViewHolderFactory

class ViewPagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning or changing this list calls no notify method here, so shown pages are not redrawn
     * by that alone.
     */
    var items: ArrayList<ViewPagerDisplay> = ArrayList()

    /**
     * viewType is ignored, so every position gets the same layout and holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.recycler_item_main, parent, false)
        return ViewPagerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewPagerViewHolder -> {
                val item = items[position]
                holder.binding.apply {
                    // The holder's adapter is reattached and its items replaced on every bind, so
                    // a recycled holder shows the new page's list.
                    recyclerView.adapter = holder.displayAdapter
                    holder.displayAdapter.items = (item.items)
                }
            }
        }
    }

    override fun getItemCount() = items.size

    class ViewPagerViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        val binding = RecyclerItemMainBinding.bind(containerView)
        /**
         * Combining both factories lets one inner list hold referral items and Q&A items together.
         */
        val displayAdapter = DisplayAdapter(
            CombinedDisplayAdapter(
                ReferralViewHolderFactory(),
                QnaViewHolderFactory()
            )
        )
    }
}
