/*
 * Retrofit endpoints that save and read the user's employment details as a WorkplaceDto. The save
 * call returns the raw, unparsed response body.
 */
package kz.dorvovik.address.data.api.network.api

import kz.dorvovik.address.data.api.network.dto.WorkplaceDto
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface IWorkplaceApiClient {
    @POST ("user/employment/save")
    suspend fun setWorkplace(
        @Body workplace: WorkplaceDto
    ): ResponseBody

    @GET ("user/employment/get")
    suspend fun getWorkplace(): WorkplaceDto
}
