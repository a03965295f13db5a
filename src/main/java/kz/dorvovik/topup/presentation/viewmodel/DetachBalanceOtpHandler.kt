/*
 * After a detach request yields an OTP response, sets state to RequestDetachBalanceSuccess with a
 * navigation Uri parsed from an ATTACH_BALANCE_OTP action.
 */
package kz.dorvovik.topup.presentation.viewmodel

import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.otp.data.api.OtpResponse
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.topup.presentation.viewmodel.viewstate.TopupVS

internal suspend fun TopupViewModel.onDetachBalanceOtp(response: OtpResponse) {
    runOnUi {
        state.value = TopupVS.RequestDetachBalanceSuccess(
            ActionParser.parseNavigationUri(
                action = Action(
                    page = "ATTACH_BALANCE_OTP",
                    params = hashMapOf(
                        "arg_otp_mode" to "otp_mode_detach",
                        "arg_max_fail" to response.otpParams.maxFail.toString(),
                        "arg_otp_life_time" to response.otpParams.lifeTime.toString(),
                        "arg_page_from" to "page_from_topup"
                    )
                )
            )
        )
    }
}
