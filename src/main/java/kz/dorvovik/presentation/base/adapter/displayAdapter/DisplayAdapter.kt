/*
 * A RecyclerView adapter over a mutable list of display items, whose view types and holders come
 * from a factory. addItem, addItems and updateItem change the list in place, and of these only
 * updateItem notifies RecyclerView. submitItems swaps in a new list and dispatches a diff computed
 * against the old one. Binding passes each item and its position to the holder the factory
 * created.
 */
package kz.dorvovik.presentation.base.adapter.displayAdapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kz.dorvovik.presentation.base.adapter.DisplayDiffCallback

class DisplayAdapter(
    val factory: DisplayViewHolderFactory,
    var items: MutableList<DisplayItem>
) : RecyclerView.Adapter<DisplayViewHolder>() {

    override fun getItemCount(): Int = items.size

    constructor(factory: BaseDisplayViewHolderFactory) : this(factory, mutableListOf())

    /**
     * A null index appends; otherwise index must lie within 0..size, as MutableList.add requires.
     */
    fun addItem(item: DisplayItem, index: Int?) {
        if (index == null) {
            items.add(item)
        } else {
            items.add(index, item)
        }
    }

    fun addItems(items: List<DisplayItem>) {
        this.items.addAll(items)
    }

    fun updateItem(position: Int, item: DisplayItem) {
        // A position past the end appends instead. With 5 items, position 9 appends at index 5 and
        // notifies an insert at index 5.
        if (position >= items.size) {
            addItem(item, null)
            notifyItemInserted(items.size - 1)
        } else {
            val previousItem = items.set(position, item)
            notifyItemChanged(position)
        }
    }

    fun submitItems(items: ArrayList<DisplayItem>) {
        // The diff is computed before the list is swapped, so it compares the current list with
        // the new one.
        val diffUtilCallback = DisplayDiffCallback(this.items, items)
        val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
        // Reuse the existing instances for items that are equal to the new ones
        items.forEachIndexed { position, item ->
            this.items.find { it == item }?.let {
                // Each new position takes the first equal old instance. The passed list itself is
                // modified and then kept as the adapter's list, so the caller shares it.
                items[position] = it
            }
        }
        this.items = items
        // Dispatched after the swap, so RecyclerView sees the new list when it rebinds changed
        // positions.
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DisplayViewHolder {
        return factory.createViewHolder(parent, viewType, this)
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return factory.getItemViewType(item)
    }

    override fun onBindViewHolder(holder: DisplayViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, position)
    }
}
