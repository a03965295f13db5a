/*
 * A generic RecyclerView adapter in which subclasses supply a ViewBinding per view type, and each
 * binding is wrapped in a BaseViewHolder. Assigning items diffs the old list against the new one
 * and sends inserts, removals, moves and changes to this adapter. When a click listener is given,
 * each holder wires clicks on its root, and optionally on nested children, to report the item and
 * its position. Binding data stays with subclasses, since onBindViewHolder is not overridden here.
 */
package kz.dorvovik.presentation.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseAdapter<T : Any, VB : ViewBinding>(
    items: List<T> = listOf(),
    val itemClickListener: OnListItemClickListener<T>? = null,
    private val allClickableLevel: Int = 0
) : RecyclerView.Adapter<BaseAdapter<T, VB>.BaseViewHolder>() {

    /**
     * Assigning a list runs DiffUtil.calculateDiff synchronously on the calling thread, using the
     * callback from getDiffCallback.
     */
    var items: List<T> = items
        set(items) {
            val diffUtilCallback = getDiffCallback(field, items)
            val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
            diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
            field = items
        }

    /**
     * The default compares items with equals for both identity and content, so override this when
     * items carry a stable key.
     */
    open fun getDiffCallback(oldList: List<T>, newList: List<T>): DiffUtil.Callback {
        return BaseDiffCallback(oldList, newList)
    }

    abstract fun getItemViewBinding(parent: ViewGroup, viewType: Int): VB

    // Calls the static inflate(LayoutInflater, ViewGroup, boolean) of the generated binding class
    inline fun <reified VB : ViewBinding> inflateItem(
        parent: ViewGroup,
        attachToParent: Boolean = false
    ): VB {
        // The reified type only works because the function is inline; a binding class without this
        // static method makes getMethod throw NoSuchMethodException.
        return (VB::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, LayoutInflater.from(parent.context), parent, attachToParent) as VB)
    }

    /**
     * This is final, so every holder is a BaseViewHolder around the subclass's binding.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewBinding = getItemViewBinding(parent, viewType)
        return BaseViewHolder(viewBinding)
    }

    final override fun getItemCount(): Int {
        return items.size
    }

    inner class BaseViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            if (itemClickListener != null) {
                attachItemClickListener(binding.root, allClickableLevel)
            }
        }

        /**
         * The root gets the listener, and so do its descendants down to allClickableLevel levels
         * below it (0: the root only).
         */
        private fun attachItemClickListener(view: View, level: Int) {
            view.setOnClickListener {
                // A holder being removed or not yet laid out reports NO_POSITION, and the click is
                // dropped rather than indexing items with -1.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                itemClickListener?.onListItemClick(items[position], position)
            }
            // Recursion stops when level reaches 0 or the view is not a ViewGroup. With level 2,
            // the root, its children and its grandchildren all get the listener.
            if (level > 0 && view is ViewGroup) {
                for (index in 0 until view.childCount) {
                    attachItemClickListener(view.getChildAt(index), level - 1)
                }
            }
        }
    }
}
