/*
 * Wraps an already available response in a cold flow that emits it once per collection, without
 * touching the cache or the network.
 */
package kz.dorvovik.dashboard.data.impl.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.dorvovik.card.data.api.network.dto.DashboardCardFullDataResponse

/**
 * Return local card full data
 */
internal fun localCardFullDataFlow(response: DashboardCardFullDataResponse): Flow<DashboardCardFullDataResponse> {
    return flow { emit(response) }
}
