/*
 * Renders a QnaItem as a group of chips, one per question, each styled from that question's colors
 * and wired to call its listener with the question itself. The chips are rebuilt from scratch on
 * every bind.
 */
package kz.dorvovik.feature_qna.presentation.viewHolders

import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import kz.dorvovik.feature_qna.R
import kz.dorvovik.feature_qna.databinding.RecyclerItemQnaBinding
import kz.dorvovik.feature_qna.presentation.displayItems.QnaDisplay
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder
import kz.dorvovik.presentation.extensions.setSafeOnClickListener

class QnaItemViewHolder(
    containerView: View
) : DisplayViewHolder(containerView) {
    val binding = RecyclerItemQnaBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        if (item is QnaDisplay.QnaItem) {
            // Holders are reused across rows, so the old chips must be cleared or they would pile
            // up alongside the new ones.
            binding.chipGroup.removeAllViews()
            item.questions.forEach { question ->
                val chip = Chip(binding.root.context).apply {
                    setSafeOnClickListener { question.listener.invoke(question) }
                    setChipBackgroundColorResource(question.background)
                    // Up to API 23 the context-taking overload is used, and above it the
                    // single-argument one.
                    @Suppress("DEPRECATION")
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        setTextAppearance(
                            context,
                            kz.dorvovik.presentation_ui.R.style.CustomChipStyle
                        )
                    } else {
                        setTextAppearance(kz.dorvovik.presentation_ui.R.style.CustomChipStyle)
                    }
                    // This is set after the text appearance so that this color overrides the
                    // style's color.
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            question.textColor
                        )
                    )
                    // Turns off the extra space a Chip can add to reach a minimum touch target.
                    setEnsureMinTouchTargetSize(false)
                    // getDimension already returns pixels, so the PX unit keeps the size from
                    // being scaled a second time.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.font_14))
                    ellipsize = TextUtils.TruncateAt.END
                    chipStrokeWidth = 0f
                    text = question.title
                }
                binding.chipGroup.addView(chip)
            }
        }
    }
}
