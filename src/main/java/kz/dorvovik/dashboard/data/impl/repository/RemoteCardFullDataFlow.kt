/*
 * Extends DashboardRepositoryImpl to pass a network flow of full card data through a cache write.
 * For each response it stamps dashboardFullCardsExpiresIn, replaces the stored row for uniqKey and
 * then emits the response unchanged.
 */
package kz.dorvovik.dashboard.data.impl.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.dorvovik.card.data.api.network.dto.DashboardCardFullDataResponse
import kz.dorvovik.database.local.entity.dashboard.DashboardCardFullLocal

/**
 * Return remote card full data flow
 */
internal fun DashboardRepositoryImpl.remoteCardFullDataFlow(
    source: Flow<DashboardCardFullDataResponse>,
    uniqKey: String
): Flow<DashboardCardFullDataResponse> {
    return flow {
        source.collect {
            dashboardFullCardsExpiresIn = DashboardRepositoryImpl.currentTimeMillis()
            dashboardDao.deleteCardsByKey(uniqKey)
            dashboardDao.insertCardFull(
                DashboardCardFullLocal(
                    cardUid = uniqKey,
                    cvv = it.cvv.toInt(),
                    pan = it.pan,
                    strCvv = it.strCvv
                )
            )
            emit(it)
        }
    }
}
