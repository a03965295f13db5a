/*
 * Any exception passed in resets the stub view state to None, inside runOnUi.
 */
package kz.dorvovik.dashboard.presentation.viewmodel

import kz.dorvovik.dashboard.presentation.viewmodel.state.StubVS
import kz.dorvovik.presentation.async.runOnUi

internal suspend fun DashboardViewModel.handleStubError(exception: Exception) = runOnUi {
    dashboardStubLiveData.value = StubVS.None
}
