/*
 * Defines the closed set of view states for the referral screen, each subclass carrying only the
 * data one update or user event needs, so an observer can branch on the subtype exhaustively.
 */
package kz.dorvovik.referral.presentation.viewmodel

import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.feature_qna.data.network.dto.QnaResponse
import kz.dorvovik.feature_qna.data.network.dto.QnaScope
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.platform.BaseViewState

internal sealed class ReferralVS : BaseViewState() {
    class QnaSuccess(val response: QnaResponse, val scope: QnaScope) : ReferralVS()

    class OnActionClick(val action: Action) : ReferralVS()

    object OnToMainClick : ReferralVS()

    /**
     * The share text is nullable, so whoever handles this state must cope with null.
     */
    class OnShareClick(val shareText: String?) : ReferralVS()

    class OnCopyClick(val copyText: String?) : ReferralVS()
    class OnUpdateInviterList(
        val inviterList: ArrayList<DisplayItem>
    ) : ReferralVS()

    class OnUpdateReferralList(
        val referralList: ArrayList<DisplayItem>
    ) : ReferralVS()

    /**
     * Built with only inviterList, this state leaves referralList null and isRefreshing false.
     */
    class OnSetAdapter(
        val inviterList: ArrayList<DisplayItem>,
        val referralList: ArrayList<DisplayItem>? = null,
        val isRefreshing: Boolean = false
    ) : ReferralVS()

    /**
     * A singleton object carries no data, so every use is the same instance.
     */
    object OnReferralScreen : ReferralVS()


}
