/*
 * Retrofit endpoints for the user's address: which profile sections exist, the saved address,
 * saving a new one, and dictionary lookups for countries, places and postal codes. Each is a
 * suspend call that returns the parsed body.
 */
package kz.dorvovik.address.data.api.network.api

import kz.dorvovik.address.data.api.network.dto.AdditionalDataDto
import kz.dorvovik.address.data.api.network.dto.CurrentAddressRequest
import kz.dorvovik.address.data.api.network.dto.CurrentAddressResponse
import kz.dorvovik.common.impl.model.common.LocalizedMessage
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface IAddressApiClient {
    @GET("/user/additional/data/get")
    suspend fun getAdditionalData(): AdditionalDataDto

    @GET("/user/address/get")
    suspend fun getCurrentAddress(): CurrentAddressResponse

    /**
     * Uses the fixed id 0 in the same dictionary path that getAddressByCity fills with a
     * districtId.
     */
    @GET("/assets/dictionary/values/kato/0")
    suspend fun getAddressAllCities(): List<LocalizedMessage>

    @GET("/assets/dictionary/values/kato/{districtId}")
    suspend fun getAddressByCity(
        @Path("districtId") districtId: String,
    ): List<LocalizedMessage>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path instead
     * of the host root.
     */
    @POST ("user/address/save")
    suspend fun setNewAddress(
        @Body address: CurrentAddressRequest
    ): ResponseBody

    @GET("/assets/dictionary/values/country")
    suspend fun getListOFCountries(): List<LocalizedMessage>

    @GET("/assets/dictionary/item/postal_code/{regionId}")
    suspend fun getPostalCode(
        @Path("regionId") regionId: String,
    ): LocalizedMessage

}
