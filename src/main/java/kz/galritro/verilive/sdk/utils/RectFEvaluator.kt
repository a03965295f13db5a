package kz.galritro.verilive.sdk.utils

import android.animation.TypeEvaluator
import android.graphics.RectF

/**
 * This evaluator can be used to perform type interpolation between RectF values.
 */
internal class RectFEvaluator : TypeEvaluator<RectF> {

    /**
     * This function returns the result of linearly interpolating the start and end values, with
     * `fraction` representing the proportion between the start and end values. The
     * calculation is a simple parametric calculation: `result = x0 + (x1 - x0) * fraction`,
     * where `x0` is `startValue` and `x1` is `endValue`.
     *
     * @param fraction   The fraction from the starting to the ending values
     * @param startValue The start value.
     * @param endValue   The end value.
     * @return A linear interpolation between the start and end values, given the
     * `fraction` parameter.
     */
    override fun evaluate(fraction: Float, startValue: RectF, endValue: RectF): RectF {
        // A new RectF is returned, so startValue and endValue are never changed. A fraction
        // outside 0..1 extrapolates: with left going from 0 to 100, 0.25 gives 25 and 1.2 gives
        // 120.
        val left = startValue.left + (endValue.left - startValue.left) * fraction
        val top = startValue.top + (endValue.top - startValue.top) * fraction
        val right = startValue.right + (endValue.right - startValue.right) * fraction
        val bottom = startValue.bottom + (endValue.bottom - startValue.bottom) * fraction
        return RectF(left, top, right, bottom)
    }

}
