/*
 * Defines a closed set of view states for an auth request and its confirmation, so a when over
 * them can be exhaustive.
 */
package kz.dorvovik.auth.presentation.viewmodel.state

import kz.dorvovik.presentation.platform.BaseViewState

sealed class AuthV2State : BaseViewState() {

    object AuthRequestSuccess : AuthV2State()

    object AuthConfirmSuccess : AuthV2State()

    object AuthRequestPasswordRequired : AuthV2State()

    object AuthRequestOTPRequired : AuthV2State()

    object AuthRequestSelfieRequired : AuthV2State()

    /**
     * Only this state carries data, and message may be null.
     */
    class AuthConfirmFail(val message: String?) : AuthV2State()
}
