/*
 * The closed set of address screen states: because the class is sealed, a when over AddressState
 * must handle all three subclasses.
 */
package kz.dorvovik.address.presentation.state

import kz.dorvovik.address.domain.entities.AdditionalData
import kz.dorvovik.address.domain.entities.CurrentAddressItem
import kz.dorvovik.baseCommon.commoncompose.BaseComposeState

sealed class AddressState : BaseComposeState() {

  class AdditionalDataSuccess(val additionalData: AdditionalData) : AddressState()
  class FullFilled(val currentAddress: CurrentAddressItem) : AddressState()
  /**
   * Carries no data, and as a plain class its separate instances never compare equal.
   */
  class SetAddressError : AddressState()
}
