/*
 * Implements AddressRepository by forwarding every call to AddressRestDataStore with its argument
 * unchanged. Return types are inferred from the store, so changing a store method's return type
 * changes this signature, and the new type must still satisfy the interface.
 */
package kz.dorvovik.api.data.impl.repository

import kz.dorvovik.address.data.api.network.dto.CurrentAddressRequest
import kz.dorvovik.address.data.api.repository.AddressRepository
import kz.dorvovik.api.data.impl.store.AddressRestDataStore

class AddressRepositoryImpl(
    private val dataStore: AddressRestDataStore
) : AddressRepository {

    override fun getAdditionalData() = dataStore.getAdditionalData()

    override fun getCurrentAddress() = dataStore.getCurrentAddress()

    /**
     * The store's method is spelled getListOFCountries, so the two names differ in letter case.
     */
    override fun getListOfCountries() = dataStore.getListOFCountries()

    override fun setNewAddress(request: CurrentAddressRequest) =
        dataStore.setNewAddress(request)

    override fun getAddressByCity(districtId: String) = dataStore.getAddressByCity(districtId)

    override fun getAddressAllCities() = dataStore.getAddressAllCities()

    override fun getPostalCode(regionId: String) = dataStore.getPostalCode(regionId)
}
