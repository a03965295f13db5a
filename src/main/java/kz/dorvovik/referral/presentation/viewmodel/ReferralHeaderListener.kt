/*
 * Turns header clicks into ReferralViewModel view states, which the observer of state acts on.
 * Only the text click does more: it runs a link-referral flow through the view model's task
 * handler. On success it rebinds the header and pushes the updated list.
 */
package kz.dorvovik.referral.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.task.FlowTask
import kz.dorvovik.referral.presentation.viewHolders.HeaderListener
import kz.dorvovik.referral.presentation.viewmodel.ReferralViewModel.Companion.bindHeader

class ReferralHeaderListener(private val viewModel: ReferralViewModel) : HeaderListener {

    override fun onInfoClick() {
        viewModel.state.value = ReferralVS.OnToMainClick
    }

    override fun onShareCode(shareText: String) {
        viewModel.state.value = ReferralVS.OnShareClick(shareText)
    }

    override fun onExtraClick() {
        // handleReferralInfo sets hasExtraItem from pageAvailable, and while it is false this
        // click is ignored.
        if (viewModel.hasExtraItem)
            viewModel.state.value = ReferralVS.OnReferralScreen
    }

    override fun onActionClick(action: Action) {
        viewModel.state.value = ReferralVS.OnActionClick(action)
    }

    override fun onTextClick(code: String) {
        // Each text click builds a new task with the fixed id "link_referral" and passes the
        // entered code to linkReferralInteractor.
        val task = FlowTask(
            id = "link_referral",
            flowProvider = { viewModel.linkReferralInteractor.execute(code) },
            onResult = {
                runOnUi {
                    bindHeader(viewModel, response = it)

                    viewModel.state.value = ReferralVS.OnUpdateReferralList(viewModel.referralItems)
                }
            },
            onError = { LinkReferralErrorHandler(viewModel).invoke(it) },
            scope = viewModel.viewModelScope
        )

        viewModel.taskHandler.execute(task)
    }

    override fun onCopyCode(copyText: String) {
        viewModel.state.value = ReferralVS.OnCopyClick(copyText = copyText)
    }
}
