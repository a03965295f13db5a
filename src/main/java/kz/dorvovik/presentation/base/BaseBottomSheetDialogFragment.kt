/*
 * Base for bottom sheet dialogs: every dialog it creates gets a BottomSheetExpandListener as its
 * show listener. After a subclass passes its sheet content to setBottomSheetCallback, hiding the
 * sheet calls onSwipeDismissed and then dismisses the fragment.
 */
package kz.dorvovik.presentation.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)
        d.setOnShowListener(BottomSheetExpandListener())
        return d
    }

    open fun onSwipeDismissed() {
    }

    /**
     * The view's parent must be the view that holds a BottomSheetBehavior, or
     * BottomSheetBehavior.from throws.
     */
    fun setBottomSheetCallback(v: View) {
        (v.parent as View).let {
            BottomSheetBehavior.from(it).addBottomSheetCallback(mBottomSheetBehaviorCallback)
        }
    }

    private val mBottomSheetBehaviorCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int,
            ) {
                // Only the hidden state reacts; the hook runs before dismiss, so the subclass
                // still sees the fragment attached.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    onSwipeDismissed()
                    dismiss()
                }
            }

            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float,
            ) {
            }
        }
}
