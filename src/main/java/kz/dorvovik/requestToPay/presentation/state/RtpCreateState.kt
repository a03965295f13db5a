/*
 * Sealed set of states for creating a request to pay. Each state wraps one network response: the
 * init response, the limits response or the initiate response. Because the class is sealed, a when
 * over it can cover all three cases.
 */
package kz.dorvovik.requestToPay.presentation.state

import kz.dorvovik.baseCommon.commoncompose.BaseComposeState
import kz.dorvovik.requestToPay.data.api.network.dto.response.init.RtpInitResponse
import kz.dorvovik.requestToPay.data.api.network.dto.response.init.RtpInitiateResponse
import kz.dorvovik.requestToPay.data.api.network.dto.response.init.RtpLimitsResponse

sealed class RtpCreateState : BaseComposeState() {

    class InitRtp(val data: RtpInitResponse) : RtpCreateState()

    class InitiateLimits(val data: RtpLimitsResponse) : RtpCreateState()

    class InitiateRtp(val data: RtpInitiateResponse) : RtpCreateState()

}
