/*
 * The closed set of email screen states: additional data loaded, a current email filled in, or a
 * failure with no payload.
 */
package kz.dorvovik.address.presentation.state

import kz.dorvovik.address.domain.entities.AdditionalData
import kz.dorvovik.address.domain.entities.CurrentEmail
import kz.dorvovik.baseCommon.commoncompose.BaseComposeState

sealed class EmailState : BaseComposeState() {

  class AdditionalDataSuccess(val additionalData: AdditionalData) : EmailState()
  class EmailFilledState(val currentEmail: CurrentEmail) : EmailState()
  class SetEmailError : EmailState()
}
