/*
 * Binds notification category entities into a menu-item row view. BaseAdapter supplies the item
 * list and view holders and forwards clicks to the given listener, while this class only fills
 * each row and inflates its binding.
 */
package kz.dorvovik.notifications.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import kz.dorvovik.notifications.domain.entity.NotificationCategoryEntity
import kz.dorvovik.notifications.presentation.databinding.ItemNotificationCategoryBinding
import kz.dorvovik.presentation.base.adapter.BaseAdapter
import kz.dorvovik.presentation.base.adapter.OnListItemClickListener

class NotificationCategoriesAdapter(internal var listener: OnListItemClickListener<NotificationCategoryEntity>?):
    BaseAdapter<NotificationCategoryEntity, ItemNotificationCategoryBinding>(itemClickListener = listener) {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]

        with((holder.binding as ItemNotificationCategoryBinding).menuItem) {
            // The category code picks the icon.
            setItemIconDrawable(item.code)
            setItemTitle(item.title.messageOrKey)
            // The description is nullable and a null is passed through unchanged.
            setItemDescription(item.description?.messageOrKey)
            // The count label is given the item's parentId value as is.
            setCountLabel(item.parentId)
            // The right-hand image is shown on every row.
            setRightImageVisible(true)
        }
    }

    // The binding is inflated through its static "inflate" method looked up by reflection
    override fun getItemViewBinding(parent: ViewGroup, viewType: Int): ItemNotificationCategoryBinding =
        ItemNotificationCategoryBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemNotificationCategoryBinding
}
