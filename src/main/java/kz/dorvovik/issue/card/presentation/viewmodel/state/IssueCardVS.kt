/*
 * View states for the card-issue screen: three user checks that each carry one boolean result, and
 * a success with no data for the issue request.
 */
package kz.dorvovik.issue.card.presentation.viewmodel.state

import kz.dorvovik.presentation.platform.BaseViewState

sealed class IssueCardVS : BaseViewState() {

    class BeelineUser(val beeline: Boolean) : IssueCardVS()

    class IdentifiedUser(val identified: Boolean) : IssueCardVS()

    class AttachBalance(val attached: Boolean) : IssueCardVS()

    class RequestIssueCardSuccess : IssueCardVS()

}
