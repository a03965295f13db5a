/*
 * A callback for a tap on a list row, given its item and adapter position.
 */
package kz.dorvovik.presentation.base.adapter

interface OnListItemClickListener<T> {

    fun onListItemClick(item: T, position: Int)
}
