/*
 * Starts the inviter-info request by wrapping the flow, collector and error handler into a keyed
 * FlowTask for taskHandler.
 */
package kz.dorvovik.referral.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kz.dorvovik.presentation.task.FlowTask

internal fun ReferralViewModel.loadInviterInfo() {
    val task = FlowTask(
        "get_inviter_info",
        { inviterInfoFlow() },
        { collectInviterInfo(it) },
        { handleInviterInfoError(it) },
        viewModelScope
    )
    taskHandler.execute(task)
}
