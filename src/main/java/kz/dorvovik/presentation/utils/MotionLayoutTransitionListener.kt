package kz.dorvovik.presentation.utils

import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * A MotionLayout.TransitionListener that only reports completed transitions, with the id of the
 * state that was reached.
 */
abstract class MotionLayoutTransitionListener : MotionLayout.TransitionListener {

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        onCompleted(currentId)
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}

    open fun onCompleted(progress: Int) {}
}
