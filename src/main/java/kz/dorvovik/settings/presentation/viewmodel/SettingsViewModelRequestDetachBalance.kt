/*
 * Asks for the balance to be detached and turns each OTP response into a success state. That state
 * carries a navigation target for the ATTACH_BALANCE_OTP page in detach mode, with the retry limit
 * and code lifetime attached. Loading is shown first, the request is collected inside runOnIo, and
 * state changes run inside runOnUi. Any exception caught here replaces the state with an error.
 */
package kz.dorvovik.settings.presentation.viewmodel

import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.otp.data.api.OtpResponse
import kz.dorvovik.presentation.async.runOnIo
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.settings.presentation.viewmodel.viewstate.SettingsVS

internal suspend fun SettingsViewModel.requestDetachBalanceImpl() {
    viewState.value = BaseViewState.Loading
    try {
        runOnIo {
            requestDetachBalanceInteractor.repository.requestDetachBalance().collect { response ->
                runOnUi {
                    val optParams = (response as OtpResponse).otpParams
                    // Both OTP limits are turned into strings because the argument map holds only
                    // string values.
                    val countFail = optParams.maxFail.toString()
                    val lifeTime = optParams.lifeTime.toString()
                    val arguments = hashMapOf(
                        "arg_otp_mode" to "otp_mode_detach",
                        "arg_max_fail" to countFail,
                        "arg_otp_life_time" to lifeTime,
                        "arg_page_from" to "page_from_settings"
                    )
                    // ActionParser turns the page name and arguments into a navigation URI, which
                    // is passed to the view inside RequestDetachBalanceSuccess.
                    viewState.value = SettingsVS.RequestDetachBalanceSuccess(
                        ActionParser.parseNavigationUri(
                            Action(
                                page = "ATTACH_BALANCE_OTP",
                                params = arguments
                            )
                        )
                    )
                }
            }
        }
    } catch (exception: Exception) {
        runOnUi {
            viewState.value = BaseViewState.Error(exception.message)
        }
    }
}
