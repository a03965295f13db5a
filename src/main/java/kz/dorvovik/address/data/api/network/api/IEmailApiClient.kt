/*
 * Retrofit endpoints that save and read the user's email. Both paths lack a leading slash, so they
 * resolve relative to the base URL.
 */
package kz.dorvovik.address.data.api.network.api

import kz.dorvovik.address.data.api.network.dto.CurrentEmailDto
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface IEmailApiClient {
    @POST ("user/email/save")
    suspend fun setNewEmail(
        @Body email: CurrentEmailDto
    ): ResponseBody

    @GET ("user/email/get")
    suspend fun getCurrentEmail(): CurrentEmailDto
}
