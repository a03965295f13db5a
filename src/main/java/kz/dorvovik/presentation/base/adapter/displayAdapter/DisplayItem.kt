/*
 * The base class for display list entries; areItemsTheSame compares only runtime classes.
 */
package kz.dorvovik.presentation.base.adapter.displayAdapter

abstract class DisplayItem {

    fun <T : DisplayItem> areItemsTheSame(next: T): Boolean {
        return this::class.java.isInstance(next)
    }
}
