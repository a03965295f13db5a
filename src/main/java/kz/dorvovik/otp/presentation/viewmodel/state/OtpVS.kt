/*
 * These are the two countdown states that OtpViewModel publishes on tickerState.
 */
package kz.dorvovik.otp.presentation.viewmodel.state

import kz.dorvovik.presentation.platform.BaseViewState

sealed class OtpVS : BaseViewState() {
    object OnTickerStart : OtpVS()
    object OnTickerFinish : OtpVS()
}
