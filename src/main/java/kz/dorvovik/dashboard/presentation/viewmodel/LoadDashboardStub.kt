/*
 * Returns dashboardStubInteractor's flow of stub entities, started with Unit because it takes no
 * input.
 */
package kz.dorvovik.dashboard.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.dashboard.domain.entity.DashboardStubEntity

internal fun DashboardViewModel.loadDashboardStub(): Flow<DashboardStubEntity> =
    dashboardStubInteractor.execute(Unit)
