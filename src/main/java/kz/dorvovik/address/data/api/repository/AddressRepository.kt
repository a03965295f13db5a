package kz.dorvovik.address.data.api.repository

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.address.data.api.network.dto.CurrentAddressRequest
import kz.dorvovik.common.impl.model.common.LocalizedMessage
import retrofit2.http.Path

interface AddressRepository {
    /**
     * Flow<Any> leaves the emitted type open, so collectors must check it at runtime.
     */
    fun getAdditionalData(): Flow<Any>

    fun getCurrentAddress(): Flow<Any>

    /**
     * getAddressByCity and getPostalCode are the only methods here with typed results.
     */
    fun getAddressByCity(
        @Path("districtId") districtId: String,
    ): Flow<List<LocalizedMessage>>

    fun getAddressAllCities(): Flow<Any>

    fun setNewAddress(
        address: CurrentAddressRequest
    ): Flow<Any>

    fun getListOfCountries(): Flow<Any>

    fun getPostalCode(
        @Path("regionId") regionId: String,
    ): Flow<LocalizedMessage>
}
