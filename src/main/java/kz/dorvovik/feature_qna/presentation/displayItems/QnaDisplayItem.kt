/*
 * Holds one question row's title, colors and answer URL, plus a listener taking a QnaDisplayItem;
 * id is BigDecimal.ZERO when omitted.
 */
package kz.dorvovik.feature_qna.presentation.displayItems

import java.math.BigDecimal
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem

class QnaDisplayItem(
    val id: BigDecimal = BigDecimal.ZERO,
    val title: String,
    val textColor: Int,
    val background: Int,
    val answerUrl: String,
    val listener: (QnaDisplayItem) -> Unit
) : DisplayItem()
