/*
 * Defines two adapter row kinds: a header holding a title, and an item holding a list of
 * QnaDisplayItem.
 */
package kz.dorvovik.feature_qna.presentation.displayItems

import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem

sealed class QnaDisplay : DisplayItem() {
    class QnaItem(val questions: List<QnaDisplayItem>) : QnaDisplay()
    class QnaHeader(val title: String) : QnaDisplay()
}
