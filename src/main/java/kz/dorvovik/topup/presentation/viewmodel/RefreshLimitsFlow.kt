/*
 * Returns the limits flow from the getLimits interactor, which takes no parameters beyond Unit.
 */
package kz.dorvovik.topup.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.topup.domain.entity.GetLimitsEntity

fun refreshLimitsFlow(viewModel: TopupViewModel): Flow<GetLimitsEntity> {
    return viewModel.getLimits.execute(Unit)
}
