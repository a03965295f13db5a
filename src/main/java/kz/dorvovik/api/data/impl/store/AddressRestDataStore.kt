/*
 * Exposes address lookups and the address update as single-value flows, each wrapping one call on
 * a client taken from the injected AddressApiClient. No request runs until a flow is collected,
 * and collecting the same flow again repeats the call.
 */
package kz.dorvovik.api.data.impl.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.dorvovik.address.data.api.network.api.IAddressApiClient
import kz.dorvovik.address.data.api.network.dto.AdditionalDataDto
import kz.dorvovik.address.data.api.network.dto.CurrentAddressRequest
import kz.dorvovik.address.data.api.network.dto.CurrentAddressResponse
import kz.dorvovik.api.data.impl.network.AddressApiClient
import kz.dorvovik.common.impl.model.common.LocalizedMessage
import okhttp3.ResponseBody

class AddressRestDataStore (private val apiClient: AddressApiClient) {

    /**
     * Resolved and cast on first use, so getApiClient runs at the first collection of any flow
     * rather than at construction, and that one instance serves every later call.
     */
    private val myClient: IAddressApiClient by lazy { apiClient.getApiClient() as IAddressApiClient }

    fun getAddressByCity(districtId: String): Flow<List<LocalizedMessage>> {
        // Any exception from the client reaches the collector, since the flow adds no catch or
        // retry.
        return flow { emit(myClient.getAddressByCity(districtId)) }
    }

    fun getPostalCode(regionId: String): Flow<LocalizedMessage> {
        return flow { emit(myClient.getPostalCode(regionId)) }
    }

    fun getAdditionalData(): Flow<AdditionalDataDto> {
        return flow { emit(myClient.getAdditionalData()) }
    }

    fun getAddressAllCities(): Flow<List<LocalizedMessage>> {
        return flow { emit(myClient.getAddressAllCities()) }
    }

    fun getCurrentAddress(): Flow<CurrentAddressResponse> {
        return flow { emit(myClient.getCurrentAddress()) }
    }

    fun getListOFCountries(): Flow<List<LocalizedMessage>> {
        return flow { emit(myClient.getListOFCountries()) }
    }

    fun setNewAddress(request: CurrentAddressRequest): Flow<ResponseBody> {
        // Each collection sends the update again, so collecting this flow twice posts the request
        // twice.
        return flow { emit(myClient.setNewAddress(request)) }
    }
}
