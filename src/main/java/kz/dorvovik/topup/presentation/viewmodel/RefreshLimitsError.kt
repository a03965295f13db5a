/*
 * Posts the exception message as a BaseViewState.Error, and that message may be null.
 */
package kz.dorvovik.topup.presentation.viewmodel

import kz.dorvovik.presentation.platform.BaseViewState

fun refreshLimitsError(
    viewModel: TopupViewModel,
    exception: Exception,
) {
    viewModel.state.postValue(BaseViewState.Error(exception.message))
}
