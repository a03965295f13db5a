/*
 * Wraps handleStubEntity in runOnUi, so the whole handling, delays included, runs inside that
 * block.
 */
package kz.dorvovik.dashboard.presentation.viewmodel

import kz.dorvovik.dashboard.domain.entity.DashboardStubEntity
import kz.dorvovik.presentation.async.runOnUi

internal suspend fun DashboardViewModel.loadStubEntity(entity: DashboardStubEntity) = runOnUi {
    handleStubEntity(entity)
}
