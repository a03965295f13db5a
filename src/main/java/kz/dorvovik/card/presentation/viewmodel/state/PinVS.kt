/*
 * Lists the closed set of view states for PIN change. Two states carry data, a nullable token and
 * a repeated flag. The rest are singletons with no payload, so consumers can compare them by
 * identity.
 */
package kz.dorvovik.card.presentation.viewmodel.state

import kz.dorvovik.presentation.platform.BaseViewState

public sealed class PinVS : BaseViewState() {
  /**
   * token is nullable, so consumers must handle a success that has no token.
   */
  public class PinChangeInitSuccess(val token: String?) : PinVS()

  public class RepeatNewPinCode(val repeated: Boolean) : PinVS()

  public object NewPinCode : PinVS()

  public object ErrorRepeatNewPinCode : PinVS()

  public object PinChangeConfirmSuccess : PinVS()

  public object PinChangeConfirmError : PinVS()

  public object SuccessPinCode : PinVS()

  public object ReturnToCard : PinVS()

  public object LimitExceed : PinVS()

  public object ValidatePin : PinVS()
}
