/*
 * Retrofit interface that sends GET accounts/check with the number as the msisdn query parameter,
 * suspending until the response arrives.
 */
package kz.dorvovik.contacts.api.network.api

import kz.dorvovik.contacts.api.network.dto.CheckAccountResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface IAccountsApiClient {

    @GET("accounts/check")
    suspend fun checkAccount(
        @Query("msisdn") msisdn: String
    ): CheckAccountResponse
}
