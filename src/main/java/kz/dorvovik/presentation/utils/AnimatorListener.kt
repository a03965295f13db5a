/*
 * Empty Animator.AnimatorListener: start, end and cancel are final no-ops, so subclasses can
 * override only onAnimationRepeat.
 */
package kz.dorvovik.presentation.utils

import android.animation.Animator

open class AnimatorListener : Animator.AnimatorListener {

    final override fun onAnimationStart(p0: Animator) {
    }

    final override fun onAnimationEnd(p0: Animator) {
    }

    final override fun onAnimationCancel(p0: Animator) {
    }

    override fun onAnimationRepeat(p0: Animator) {
    }
}
