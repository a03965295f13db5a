/*
 * Receives the new snapped position, which may be RecyclerView.NO_POSITION.
 */
package kz.dorvovik.dashboard.presentation.widget

interface OnSnapPositionChangeListener {
    fun onSnapPositionChanged(position: Int)
}
