/*
 * Widget that shows the result of a limit change. It inflates an alert layout into itself once and
 * keeps its title, description and icon views. setStatus then fills them from a success flag and a
 * text.
 */
package kz.dorvovik.limits.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import kz.dorvovik.presentation.widget.IconView
import kz.galritro.verilive.sdk.R

/**
 * Виджет отображения статуса лимита
 */
class LimitStatusView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
): FrameLayout(context, attrs, 0) {
	
	private val titleView: TextView
	private val descriptionView: TextView
	private val iconView: IconView
	
	init {
		// With a non-null root, inflate attaches the layout to this view and returns this view, so
		// the cast to FrameLayout holds.
		val view = View.inflate(
			context,
			R.layout.limit_popup_alert,
			this
		) as FrameLayout
		titleView = view.findViewById(R.id.title)
		descriptionView = view.findViewById(R.id.description)
		iconView = view.findViewById(R.id.icon)
	}
	
	/**
	 * The flag picks both the icon and the title, while the status text goes into the description
	 * as given.
	 */
	fun setStatus(status: String, success: Boolean) {
		iconView.loadIconFromResource(
			if (success) {
				R.drawable.limit_status_success
			} else {
				R.drawable.limit_status_error
			},
			false
		)
		titleView.text = context.getString(
			if (success) {
				R.string.limit_status_name_success
			} else {
				R.string.limit_status_name_error
			}
		)
		
		descriptionView.text = status
	}
}
