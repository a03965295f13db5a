/*
 * Lists the settings screen's view states as a sealed hierarchy under BaseViewState, so observers
 * can match them exhaustively.
 */
package kz.dorvovik.settings.presentation.viewmodel.viewstate

import android.net.Uri
import kz.dorvovik.dashboard.domain.entity.DashboardBalanceEntity
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.settings.api.network.dto.response.UserSettingsResponseBody

/**
 * Store all possible view states of this screen
 */
sealed class SettingsVS : BaseViewState() {
    class GetSettingsSuccess(val response: UserSettingsResponseBody?) : SettingsVS()
    class GetUserRoleSuccess(val role: String?) : SettingsVS()
    /**
     * This is an object because a successful settings update carries no data.
     */
    object SetSettingsSuccess : SettingsVS()

    class GetAttachBalanceSuccess(
        val balance: DashboardBalanceEntity
    ) : SettingsVS()

    /**
     * Carries the Uri returned by a detach balance request.
     */
    class RequestDetachBalanceSuccess(
        val uri: Uri
    ) : SettingsVS()
}
