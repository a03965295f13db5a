/*
 * Starts loading the inviter requirements as a FlowTask named get_inviter_requirements and hands
 * it to taskHandler; collectInviterInfo calls this for an UNAVAILABLE status.
 */
package kz.dorvovik.referral.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kz.dorvovik.presentation.task.FlowTask

/**
 * Results are handled by handleInviterRequirements, and errors by handleInviterRequirementsError.
 */
internal fun ReferralViewModel.updateInviterRequirements() {
    FlowTask(
        "get_inviter_requirements",
        { inviterRequirementsFlow() },
        { handleInviterRequirements(it) },
        { handleInviterRequirementsError(it) },
        viewModelScope
    ).run {
        taskHandler.execute(this)
    }
}
