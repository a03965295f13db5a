/*
 * The closed set of workplace screen states: additional data loaded, a workplace filled in, or a
 * failure; a when over them must cover all three.
 */
package kz.dorvovik.address.presentation.state

import kz.dorvovik.address.domain.entities.AdditionalData
import kz.dorvovik.address.domain.entities.Workplace
import kz.dorvovik.baseCommon.commoncompose.BaseComposeState

sealed class WorkplaceState : BaseComposeState() {

  class AdditionalDataSuccess(val additionalData: AdditionalData) : WorkplaceState()
  class WorkplaceFilledState(val currentWorkplace: Workplace) : WorkplaceState()
  class SetWorkplaceError : WorkplaceState()
}
