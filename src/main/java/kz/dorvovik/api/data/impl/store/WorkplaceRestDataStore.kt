/*
 * Exposes the workplace API client's read and write calls as cold flows that run the request on
 * each collection and emit its single result, which may be null.
 */
package kz.dorvovik.api.data.impl.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.dorvovik.address.data.api.network.api.IWorkplaceApiClient
import kz.dorvovik.address.data.api.network.dto.WorkplaceDto
import kz.dorvovik.api.data.impl.network.WorkplaceApiClient
import okhttp3.ResponseBody

class WorkplaceRestDataStore(
        private val apiClient: WorkplaceApiClient
) {

    /**
     * Resolved once, when a flow is first collected, so constructing this store makes no client
     * lookup.
     */
    private val myClient: IWorkplaceApiClient by lazy {
        apiClient.apiClient
    }

    fun getWorkplace(): Flow<WorkplaceDto?> = flow {
        emit(
                myClient.getWorkplace()
        )
    }

    fun setWorkplace(dto: WorkplaceDto): Flow<ResponseBody?> = flow {
        emit(
                myClient.setWorkplace(dto)
        )
    }


}
