/*
 * Binds the referral code entry header from a ReferralDisplay.ReferralHeaderItem, falling back to
 * string resources for missing texts. A watcher on the code input enables the button once the
 * typed code is long enough. The button either runs the item's action or submits the typed code to
 * the listener and shows a progress bar, which stays until the next bind hides it. The input locks
 * once the item carries a non-empty code.
 */
package kz.dorvovik.referral.presentation.viewHolders

import kz.dorvovik.R
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder
import kz.dorvovik.presentation.extensions.getHolderContext
import kz.dorvovik.presentation.extensions.hide
import kz.dorvovik.presentation.extensions.isNotNullOrEmpty
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.presentation.extensions.show
import kz.dorvovik.referral.presentation.databinding.RecyclerReferralHeaderBinding
import kz.dorvovik.referral.presentation.displayItems.ReferralDisplay

class ReferralHeaderViewHolder(override val containerView: View) : DisplayViewHolder(containerView) {
    private val binding = RecyclerReferralHeaderBinding.bind(containerView)
    /**
     * Kept so the previous bind's watcher can be removed; otherwise each rebind of a recycled
     * holder would stack another watcher on the same input.
     */
    private var codeWatcher: TextWatcher? = null

    override fun bind(item: Any, position: Int) {
        if (item is ReferralDisplay.ReferralHeaderItem) {
            // A header item with a null inner item leaves the row as it was.
            val headerItem = item.item ?: return
            with(binding) {
                codeInput.setHintTextColor(ContextCompat.getColor(getHolderContext(), R.color.input_hint_text))
                codeWatcher?.let { codeInput.removeTextChangedListener(it) }
                codeWatcher = codeInput.doAfterTextChanged {
                    // Five or more characters, e.g. "ABCDE", enable the button and add the copy
                    // drawable; "ABCD" disables it and clears the drawables; emptied text changes
                    // neither.
                    if (it.isNotNullOrEmpty()) {
                        if ((it?.length ?: 0) >= 5) {
                            button.isEnabled = true
                            codeInput.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getHolderContext(), R.drawable.ic_referral_copy), null)
                        }
                        else {
                            button.isEnabled = false
                            codeInput.setCompoundDrawables(null, null, null, null)
                        }
                    }
                }
                progressBar.hide()
                val titleText = headerItem.title?.messageOrKey ?: getHolderContext().getString(R.string.referral_header_title_default)
                title.text = titleText
                val firstInputText = headerItem.subtitle?.messageOrKey ?: getHolderContext().getString(R.string.referral_input_default)
                firstLabel.text = firstInputText
                headerItem.icon?.let { icon.loadIcon(url = it) } ?: icon.loadIconFromResource(R.drawable.ic_referral_header, false)
                val footerText = headerItem.footer?.messageOrKey ?: binding.root.context.getString(R.string.referral_footer_default)
                button.text = footerText
                button.setSafeOnClickListener {
                    if (headerItem.action != null) {
                        headerItem.listener.onActionClick(headerItem.action)
                    }
                    else if (codeInput.text.isNotNullOrEmpty()) {
                        headerItem.listener.onTextClick(codeInput.text.toString())
                        progressBar.show()
                    }
                }
                headerItem.note?.let {
                    errorText.show()
                    errorText.text = it
                    codeInput.backgroundTintList = androidx.core.content.ContextCompat.getColorStateList(getHolderContext(), R.color.referral_code_input_tint)
                } ?: run {
                    errorText.hide()
                }
                // Set after the watcher is attached, so a supplied code of five or more characters
                // also enables the button and shows the copy drawable.
                headerItem.code?.let {
                    codeInput.setText(it)
                    inputTitle.hide()
                }
                // A null or empty code keeps the field editable; any other code locks it.
                codeInput.isEnabled = headerItem.code == null || headerItem.code.isEmpty()
            }
        }
    }
}
