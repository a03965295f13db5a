/*
 * Flow-based contract for employment data. Both the WorkplaceDto that is read and the ResponseBody
 * from saving may be null.
 */
package kz.dorvovik.address.data.api.repository

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.address.data.api.network.dto.WorkplaceDto
import okhttp3.ResponseBody

interface WorkplaceRepository {
    fun getWorkplace(): Flow<WorkplaceDto?>

    fun setWorkplace(
        workplace: WorkplaceDto
    ): Flow<ResponseBody?>
}
