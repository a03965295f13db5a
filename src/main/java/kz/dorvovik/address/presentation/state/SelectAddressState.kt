/*
 * A single state that pushes a list into one address selection field.
 */
package kz.dorvovik.address.presentation.state

import kz.dorvovik.address.presentation.compose.widget.AddressEnum
import kz.dorvovik.baseCommon.commoncompose.BaseComposeState

sealed class SelectAddressState : BaseComposeState() {

  /**
   * T is erased at runtime, so an is-check matches PopulateData of any element type.
   */
  class PopulateData<T>(val list: List<T>, val enum: AddressEnum) : SelectAddressState()
}
