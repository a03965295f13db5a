/*
 * View states for confirming a card issue by code: a success that carries a confirmed flag, or a
 * bare failure.
 */
package kz.dorvovik.issue.card.presentation.viewmodel.state

import kz.dorvovik.presentation.platform.BaseViewState

sealed class IssueCardOtpVS : BaseViewState() {

    class ConfirmIssueCardSuccess(val confirmed: Boolean) : IssueCardOtpVS()

    class ConfirmIssueCardFail : IssueCardOtpVS()

}
