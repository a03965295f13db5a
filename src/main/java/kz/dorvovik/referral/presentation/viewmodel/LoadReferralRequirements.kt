/*
 * Requests referral requirements through taskHandler, with handleRequirements and
 * handleRequirementsError receiving results.
 */
package kz.dorvovik.referral.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kz.dorvovik.feature_qna.data.network.dto.QnaScope
import kz.dorvovik.presentation.task.FlowTask

internal fun ReferralViewModel.loadReferralRequirements() {
    val task = FlowTask(
        "get_referral_requirements",
        { requirementsFlow() },
        { handleRequirements(it) },
        { handleRequirementsError(it) },
        viewModelScope
    )
    taskHandler.execute(task)
    // Requested from the same call, so every requirements load also triggers a Q&A load.
    loadQna(QnaScope.REFERRAL_R)
}
