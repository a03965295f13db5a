/*
 * Exposes the Q&A repository's query for the given scope.
 */
package kz.dorvovik.referral.presentation.viewmodel

import kz.dorvovik.feature_qna.data.network.dto.QnaScope

internal fun ReferralViewModel.qnaFlow(scope: QnaScope) = qnaInteractor.repository.getQna(scope)
