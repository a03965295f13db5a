/*
 * Reports which item a SnapHelper has snapped to in a RecyclerView. The Behavior chosen at
 * construction decides whether the check runs on every scroll callback or only once scrolling
 * settles to idle. Both paths share one check that compares against the last reported position, so
 * the listener hears only real changes.
 */
package kz.dorvovik.dashboard.presentation.widget

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * RecyclerView.OnScrollListener that notifies [listener] when the snapped item position
 * of the [RecyclerView] changes.
 */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private val behavior: Behavior = Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
    private val listener: OnSnapPositionChangeListener?
) : RecyclerView.OnScrollListener() {

    enum class Behavior {

        /**
         * [OnSnapPositionChangeListener.onSnapPositionChanged] when [RecyclerView.onScrolled]
         */
        NOTIFY_ON_SCROLL,

        /**
         * [OnSnapPositionChangeListener.onSnapPositionChanged]
         * when [RecyclerView] is in [RecyclerView.SCROLL_STATE_IDLE]
         */
        NOTIFY_ON_SCROLL_STATE_IDLE,
    }

    /**
     * Starts at NO_POSITION, so the first snapped item found is always reported.
     */
    private var lastSnapPosition = RecyclerView.NO_POSITION

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE
            && newState == RecyclerView.SCROLL_STATE_IDLE
        ) {
            notifyPositionIfChanged(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            notifyPositionIfChanged(recyclerView)
        }
    }

    private fun notifyPositionIfChanged(it: RecyclerView) {
        // A missing layout manager or no snap view (for example an empty list) yields NO_POSITION,
        // which is itself reported as a change if the last value differed.
        val snapView = it.layoutManager?.let(snapHelper::findSnapView)
        val snapPosition = snapView?.let { view ->
            it.layoutManager?.getPosition(view)
        } ?: RecyclerView.NO_POSITION

        // The stored position is updated even when listener is null.
        if (lastSnapPosition != snapPosition) {
            listener?.onSnapPositionChanged(snapPosition)
            lastSnapPosition = snapPosition
        }
    }
}
