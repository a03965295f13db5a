/*
 * Fills an inviter header row from its HeaderDisplayItem and sends its taps to that item's
 * HeaderListener. bind sets title and subtitle and loads the icon. The status decides whether the
 * real code is shown with a copy button or a masked code is shown instead. The bottom button
 * either runs the item's action or shares the code. Items of other types leave the views
 * untouched.
 */
package kz.dorvovik.referral.presentation.viewHolders

import android.view.View
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder
import kz.dorvovik.presentation.extensions.hide
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.presentation.extensions.show
import kz.dorvovik.referral.data.api.network.dto.StatusType
import kz.dorvovik.referral.presentation.R
import kz.dorvovik.referral.presentation.databinding.RecyclerItemInviterHeaderBinding
import kz.dorvovik.referral.presentation.displayItems.HeaderDisplayItem
import kz.dorvovik.referral.presentation.displayItems.ReferralDisplay

class InviterHeaderViewHolder(
    containerView: View,
) : DisplayViewHolder(containerView) {

    private val binding = RecyclerItemInviterHeaderBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        if (item is ReferralDisplay.InviterHeaderItem) {
            val data = item.item

            binding.apply {
                fourthText.text = data?.title?.messageOrKey
                secondText.text = data?.subtitle?.messageOrKey

                // A null icon is passed on as an empty url.
                icon.loadIcon(url = data?.icon.orEmpty())

                // Only AVAILABLE reveals the code; any other status, or a null item, shows the
                // masked code and hides copy.
                when (data?.status) {
                    StatusType.AVAILABLE -> {
                        code.apply {
                            text = data.code
                            show()
                        }
                        maskedCode.hide()
                        copy.apply {
                            show()
                            setOnClickListener {
                                onCopyClick(data, it)
                            }
                        }
                    }
                    else -> {
                        maskedCode.show()
                        code.hide()
                        copy.hide()
                    }
                }

                // Falls back to a string resource when the item or its footer is null.
                val footerMessageOrKey = data?.footer?.messageOrKey ?: root.context.getString(R.string.w_w__no)
                button.apply {
                    text = footerMessageOrKey
                    // The action wins over sharing: with a non-null action the listener gets
                    // onActionClick, otherwise a non-null code is shared, and with neither the tap
                    // does nothing.
                    setSafeOnClickListener {
                        val action = data?.action
                        if (data != null && action != null) {
                            data.listener.onActionClick(action)
                        } else {
                            data?.code?.let {
                                data.listener.onShareCode(it)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Forwards the item's code to onCopyCode and does nothing when the code is null.
         */
        fun onCopyClick(
            item: HeaderDisplayItem,
            v: View
        ) {
            item.code?.let { item.listener.onCopyCode(it) }
        }
    }
}
