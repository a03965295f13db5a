/*
 * Flow-based contract over the address endpoints. It mirrors IAddressApiClient method for method,
 * with the same DTO and LocalizedMessage types, so callers collect results instead of calling
 * suspend functions.
 */
package kz.dorvovik.address.data.api.repository

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.address.data.api.network.dto.AdditionalDataDto
import kz.dorvovik.address.data.api.network.dto.CurrentAddressRequest
import kz.dorvovik.address.data.api.network.dto.CurrentAddressResponse
import kz.dorvovik.common.impl.model.common.LocalizedMessage
import okhttp3.ResponseBody
import retrofit2.http.Path

interface AddressRepository {
    fun getAdditionalData(): Flow<AdditionalDataDto>

    fun getCurrentAddress(): Flow<CurrentAddressResponse>

    fun getAddressByCity(
        @Path("districtId") districtId: String,
    ): Flow<List<LocalizedMessage>>

    fun getAddressAllCities(): Flow<List<LocalizedMessage>>

    /**
     * The save result is a non-null ResponseBody item here, unlike the nullable ones in the email
     * and workplace repositories.
     */
    fun setNewAddress(
        address: CurrentAddressRequest
    ): Flow<ResponseBody>

    fun getListOfCountries(): Flow<List<LocalizedMessage>>

    fun getPostalCode(
        @Path("regionId") regionId: String,
    ): Flow<LocalizedMessage>
}
