/*
 * Publishes a loaded Q&A response, together with its scope, as a success view state through
 * runOnUi.
 */
package kz.dorvovik.referral.presentation.viewmodel

import kz.dorvovik.feature_qna.data.network.dto.QnaResponse
import kz.dorvovik.feature_qna.data.network.dto.QnaScope
import kz.dorvovik.presentation.async.runOnUi

internal suspend fun ReferralViewModel.handleQnaResponse(response: QnaResponse, scope: QnaScope) =
    runOnUi { state.value = ReferralVS.QnaSuccess(response, scope) }
