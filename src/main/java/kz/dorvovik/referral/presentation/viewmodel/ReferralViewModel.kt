/*
 * Holds the referral screen's display lists and publishes them through state as view-state
 * objects. Each load runs as a named FlowTask handed to taskHandler. The task's success and error
 * callbacks are extension functions in this package, which change inviterItems or referralItems in
 * place and then assign state. The header items in both lists share one headerListener, and
 * bindHeader fills the referral header from a ReferralInfoResponse.
 */
package kz.dorvovik.referral.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kz.dorvovik.feature_qna.data.network.dto.QnaScope
import kz.dorvovik.feature_qna.domain.GetQnaInteractor
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.presentation.task.FlowTask
import kz.dorvovik.referral.data.api.network.dto.ReferralInfoResponse
import kz.dorvovik.referral.domain.interactors.GetInfoInteractor
import kz.dorvovik.referral.domain.interactors.GetRequirementsInteractor
import kz.dorvovik.referral.domain.interactors.LinkReferralInteractor
import kz.dorvovik.referral.presentation.displayItems.HeaderDisplayItem
import kz.dorvovik.referral.presentation.displayItems.ReferralDisplay

class ReferralViewModel(
    internal val qnaInteractor: GetQnaInteractor,
    internal val infoInteractor: GetInfoInteractor,
    internal val requirementsInteractor: GetRequirementsInteractor,
    internal val linkReferralInteractor: LinkReferralInteractor
) : BaseViewModel() {

    /**
     * Set to true by updateInviterHeader once the inviter status is LOCKED.
     */
    internal var locked: Boolean = false
    /**
     * Read by collectInviterInfo and updateInviterAdapter to decide whether the extra row is kept
     * and whether referralItems is published alongside inviterItems.
     */
    internal var hasExtraItem: Boolean = false
    val state = MutableLiveData<BaseViewState?>()
    /**
     * Starts as placeholders whose contents are filled in place later; a LOCKED status replaces
     * all three with a single LockedItem.
     */
    internal var inviterItems: ArrayList<DisplayItem> = arrayListOf(
        ReferralDisplay.InviterHeaderItem(null),
        ReferralDisplay.ExtraItem(null),
        ReferralDisplay.InviterRequirementItem
    )
    internal var referralItems: ArrayList<DisplayItem> = arrayListOf(
        ReferralDisplay.ReferralHeaderItem(null),
        ReferralDisplay.RequirementsItem(arrayListOf())
    )
    /**
     * Single loader row shown while referral info is refreshing.
     */
    internal val loaderItems: ArrayList<DisplayItem> = arrayListOf(ReferralDisplay.LoaderItem)
    internal val headerListener: ReferralHeaderListener = ReferralHeaderListener(this)

    fun loadQna(scope: QnaScope) {
        // The task name includes the scope, so each QnaScope gets its own task name.
        FlowTask(
            "qna_referral_$scope",
            { qnaFlow(scope) },
            { handleQnaResponse(it, scope) },
            { handleQnaError(it) },
            viewModelScope
        ).run {
            taskHandler.execute(this)
        }
    }

    fun loadReferralInfo() {
        state.value = ReferralVS.OnSetAdapter(loaderItems, isRefreshing = true)
        FlowTask(
            "get_referral_info",
            { referralInfoFlow() },
            { handleReferralInfo(it) },
            { handleReferralInfoError(it) },
            viewModelScope
        ).run {
            taskHandler.execute(this)
        }
    }

    companion object {
        fun bindHeader(model: ReferralViewModel, response: ReferralInfoResponse) = with(response) {
            HeaderDisplayItem(
                title = panel?.title,
                subtitle = panel?.description,
                icon = panel?.image,
                code = link?.code,
                status = statusType,
                action = null,
                footer = null,
                listener = model.headerListener
            ).run header@{
                model.referralItems.firstOrNull {
                    it is ReferralDisplay.ReferralHeaderItem
                }.run {
                    // Changes the existing placeholder in place instead of replacing the list
                    // entry.
                    this as ReferralDisplay.ReferralHeaderItem
                    item = this@header
                }
            }
        }
    }
}
