/*
 * Formats raw input for display by inserting the mask's non-'#' characters between typed
 * characters, leaving the underlying text unchanged. filter builds the displayed string and pairs
 * it with an offset mapping, so cursor positions can be converted between raw and displayed text.
 */
package kz.dorvovik.topup.presentation.widget.compose

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class MaskVisualTransformation(val mask: String) : VisualTransformation {
    // positions in the mask that hold separators rather than '#' placeholders
    private val separatorIndices: List<Int> = mask.indices.filter { mask[it] != '#' }

    override fun filter(text: AnnotatedString): TransformedText {
        var transformedText = ""
        var textIndex = 0
        // Before each typed character, any separators at the current mask position are copied in,
        // so mask "#### ####" with text "12345" gives "1234 5". Separators after the last
        // character are never added, and characters beyond the mask's length are appended
        // unchanged. Empty input gives an empty display.
        text.forEach { char ->
            while (textIndex in separatorIndices) {
                transformedText += mask[textIndex]
                textIndex++
            }
            transformedText += char
            textIndex++
        }
        return TransformedText(AnnotatedString(transformedText), object : OffsetMapping {
            // Counts '#' slots among the first offset mask characters, plus any characters past the
            // end of the mask. For example, offset 6 in "#### ####" gives 5.
            override fun transformedToOriginal(offset: Int): Int {
                return mask
                    .take(kotlin.math.abs(offset))
                    .count { it == '#' } + maxOf(0, kotlin.math.abs(offset) - mask.length)
            }

            override fun originalToTransformed(offset: Int): Int {
                var offset = kotlin.math.abs(offset)
                if (offset == 0) return 0
                var oQuantity = 0
                val mask = mask.let { mask ->
                    mask.forEachIndexed { i, c ->
                        if (c == '#') oQuantity++
                        if (oQuantity >= offset) return@let mask.substring(0, i)
                    }
                    mask
                }
                if (oQuantity < offset) return mask.length + offset - oQuantity
                return mask.length + 1
            }
        })
    }

    companion object
}
