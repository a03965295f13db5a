/*
 * Maps display items to view types and view types to holders. An item's view type is the index of
 * the first class in models it is an instance of, and that index selects the holder class and
 * layout in types. models and types are therefore parallel arrays and must list their entries in
 * the same order.
 */
package kz.dorvovik.presentation.base.adapter.displayAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseDisplayViewHolderFactory : DisplayViewHolderFactory {

    abstract val types: Array<Pair<Class<out DisplayViewHolder>, Int>>

    override fun createViewHolder(
        root: ViewGroup,
        viewType: Int,
        displayAdapter: DisplayAdapter
    ): DisplayViewHolder {
        val view: View = LayoutInflater.from(root.context).inflate(types[viewType].second, root,false)
        // Reflection takes the first constructor and passes only the view, so each holder class
        // needs that constructor to take a single View.
        return types[viewType].first.constructors.first().newInstance(view) as DisplayViewHolder
    }

    final override fun getItemViewType(item: Any): Int {
        // Order matters here: a superclass listed before its subclass captures both.
        models.forEachIndexed { index, type ->
            if (type.isInstance(item)) {
                return index
            }
        }
        // An item matching no model class throws instead of returning a view type.
        throw IllegalArgumentException("type for class: $item - not defined")
    }

    final override val viewHoldersModels: Array<Class<out DisplayItem>>
        get() = models

    abstract val models: Array<Class<out DisplayItem>>
}
