package kz.dorvovik.presentation.utils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import java.util.WeakHashMap

/**
 * Placeholder shimmer: a view pulses its alpha until the shimmer is stopped.
 */
object ShimmerUtils {

    private const val SHIMMER_DURATION_MS = 800L
    private const val SHIMMER_MIN_ALPHA = 0.4f

    private val running = WeakHashMap<View, ObjectAnimator>()

    /**
     * Starts the shimmer on every child of the group.
     */
    fun applyShimmer(view: ViewGroup) {
        for (index in 0 until view.childCount) {
            startShimmer(view.getChildAt(index))
        }
    }

    fun startShimmer(view: View) {
        if (running.containsKey(view)) return
        running[view] = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, SHIMMER_MIN_ALPHA).apply {
            duration = SHIMMER_DURATION_MS
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    fun stopShimmer(view: View) {
        running.remove(view)?.cancel()
        view.alpha = 1f
    }

    /**
     * Stops every running shimmer.
     */
    fun stopShimmer() {
        running.keys.toList().forEach { stopShimmer(it) }
    }
}
