package kz.dorvovik.referral.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.task.FlowTask
import kz.dorvovik.referral.presentation.viewHolders.HeaderListener

/**
 * Forwards header clicks to the view model's state; only a code click starts a request.
 */
class ReferralHeaderListener(private val viewModel: ReferralViewModel) : HeaderListener {

    override fun onInfoClick() {
        viewModel.state.k(ReferralVS.OnToMainClick)
    }

    override fun onShareCode(shareText: String) {
        viewModel.state.k(ReferralVS.OnShareClick(shareText))
    }

    override fun onExtraClick() {
        // Ignored unless the latest referral info reported an available page.
        if (viewModel.hasExtraItem)
            viewModel.state.k(ReferralVS.OnReferralScreen)
    }

    override fun onActionClick(action: Action) {
        viewModel.state.k(ReferralVS.OnActionClick(action))
    }

    override fun onTextClick(code: String) {
        // Links the code; on success the header is rebound from the returned info.
        val task = FlowTask(
            name = "link_referral",
            action = { viewModel.linkReferralInteractor.execute(code) },
            onSuccess = {
                runOnUi {
                    bindHeader(viewModel, info = it)

                    // The list is emitted again so the view shows the rebound header.
                    viewModel.state.k(ReferralVS.OnUpdateReferralList(viewModel.referralItems))
                }
            },
            onError = { handleLinkReferralError(viewModel, error = it) },
            scope = viewModel.viewModelScope
        )

        viewModel.taskHandler.a(task)
    }

    override fun onCopyCode(copyText: String) {
        viewModel.state.k(ReferralVS.OnCopyClick(copyText = copyText))
    }
}
