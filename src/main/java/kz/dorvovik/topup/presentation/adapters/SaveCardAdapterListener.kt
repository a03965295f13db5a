/*
 * Extends the list click listener with saved-card callbacks for a card's option button, its edit
 * button and the add-card row.
 */
package kz.dorvovik.topup.presentation.adapters

import kz.dorvovik.presentation.base.adapter.OnListItemClickListener

interface SaveCardAdapterListener<T> : OnListItemClickListener<T> {
    fun onOptionClick(item: T, position: Int)
    fun onEditClick(item: T, position: Int)
    fun addCardClick()
}
