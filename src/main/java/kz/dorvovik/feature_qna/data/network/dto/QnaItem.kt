package kz.dorvovik.feature_qna.data.network.dto

import java.math.BigDecimal

/**
 * titleKey holds both key and message; use getText to get display text.
 */
class QnaItem(
    val id: BigDecimal,
    val scope: QnaScope,
    val answerUrl: String,
    val answerType: AnswerType,
    val titleKey: Message,
    val priority: Int
)
