/*
 * Lists the pin screen's view states: entering, repeating, authenticating or changing a pin,
 * success carrying user info, and one error state per step.
 */
package kz.dorvovik.pin.presentation.viewmodel.state

import kz.dorvovik.pin.domain.interactors.UserInfoEntity
import kz.dorvovik.presentation.platform.BaseViewState

sealed class PinVS : BaseViewState() {
    object NewPinCode : PinVS()
    class RepeatNewPinCode(val enabled: Boolean) : PinVS()
    class AuthPinCode(val enabled: Boolean) : PinVS()
    class ChangeAuthPinCode(val enabled: Boolean) : PinVS()
    class SuccessPinCode(val codeWordInfoEntity: UserInfoEntity) : PinVS()
    object ErrorRepeatNewPinCode : PinVS()
    object ErrorAuthPinCode : PinVS()
    object ErrorChangeAuthPinCode : PinVS()
}
