/*
 * Renders a requirement list by rebuilding a container of text views on each bind, one styled line
 * per requirement in a ReferralDisplay.RequirementsItem.
 */
package kz.dorvovik.referral.presentation.viewHolders

import kz.dorvovik.R
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder
import kz.dorvovik.presentation.extensions.getHolderContext
import kz.dorvovik.referral.presentation.databinding.RecyclerItemRequirmentsBinding
import kz.dorvovik.referral.presentation.displayItems.ReferralDisplay

class RequirementsViewHolder(override val containerView: View) : DisplayViewHolder(containerView) {

    private val binding = RecyclerItemRequirmentsBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        if (item is ReferralDisplay.RequirementsItem) {
            with(binding) {
                val requirements = item.item
                // Clearing first stops rows from piling up when a recycled holder is bound again;
                // an empty list leaves the container empty.
                rootLayout.removeAllViews()
                requirements.forEach { requirement ->
                    val textView = TextView(getHolderContext())
                    textView.text = getHolderContext().getString(R.string.requirement_format, requirement.title.messageOrKey)
                    val paddingVertical = getHolderContext().resources.getDimension(R.dimen.spacing_medium).toInt()
                    // The spacing_medium value is applied to top and bottom only, keeping the
                    // view's own left and right padding.
                    textView.setPadding(textView.paddingLeft, paddingVertical, textView.paddingRight, paddingVertical)
                    // Applied before the color, so the color chosen below overrides any the style
                    // sets.
                    textView.setTextAppearance(R.style.TextAppearance_Requirement)
                    // Active requirements use requirement_text; all others use
                    // requirement_text_done.
                    if (requirement.isActive) {
                        textView.setTextColor(ContextCompat.getColor(getHolderContext(), R.color.requirement_text))
                    } else {
                        textView.setTextColor(ContextCompat.getColor(getHolderContext(), R.color.requirement_text_done))
                    }
                    rootLayout.addView(textView)
                }
            }
        }
    }
}
