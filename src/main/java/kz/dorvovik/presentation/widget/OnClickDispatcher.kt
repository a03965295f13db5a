package kz.dorvovik.presentation.widget

import android.view.View

// Shared click listener: variant 0 serves MenuItemWidget, the others TransfersVector; each runs the action.
class OnClickDispatcher(
	private val variant: Int,
	private val action: () -> Unit
) : View.OnClickListener {

	/**
	 * The view argument is ignored, so a null view still runs the action.
	 */
	override fun onClick(v: View?) {
		when (variant) {
			0 -> action()
			1 -> action()
			else -> action()
		}
	}
}
