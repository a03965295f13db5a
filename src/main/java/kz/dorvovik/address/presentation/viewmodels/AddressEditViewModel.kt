/*
 * Holds the state behind an address editing screen and runs the address lookups and the save
 * through the shared taskHandler. Every load first sets state to Loading, then runs a FlowTask
 * whose result or error is written back to state inside runOnUi, so state always reflects the most
 * recent call. filteredList combines the search query with state, keeps the last received list in
 * addressList, and filters it by text. Selecting an entry updates the matching selected holder,
 * and choosing a region also fetches its postal code into postalCode.
 */
package kz.dorvovik.address.presentation.viewmodels

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kz.dorvovik.address.data.api.network.dto.CurrentAddressRequest
import kz.dorvovik.address.domain.entities.AddressEntity
import kz.dorvovik.address.domain.entities.CurrentAddressEntity
import kz.dorvovik.address.domain.interactors.AddressInteractor
import kz.dorvovik.address.presentation.compose.widget.AddressEnum
import kz.dorvovik.address.presentation.state.AddressState
import kz.dorvovik.address.presentation.state.SelectAddressState
import kz.dorvovik.baseCommon.commoncompose.BaseComposeState
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.task.FlowTask
import timber.log.Timber

class AddressEditViewModel(private val interactor: AddressInteractor) : BaseViewModel() {
    /**
     * One channel carries every outcome: loading, errors, detail results and the PopulateData
     * lists. A later call therefore overwrites whatever an earlier call placed here, and
     * filteredList reacts to each change.
     */
    val state = MutableStateFlow<BaseComposeState?>(BaseComposeState.Empty)
    /**
     * Written only by the postal code lookup in onAddressSelected. It stays null until a region
     * lookup succeeds and goes back to null when one fails.
     */
    val postalCode = MutableStateFlow<String?>(null)
    val selectedDistrictId = MutableStateFlow<String?>(null)

    val searchQuery = MutableStateFlow("")
    /**
     * Caches the last PopulateData list. This lets filteredList keep returning entries after state
     * moves on to Loading, Error or a detail result.
     */
    val addressList = mutableStateOf<List<AddressEntity>>(emptyList())

    /**
     * Recomputed whenever the query or state changes. With the query "al" and entries whose
     * messageOrKey are "Almaty" and "Astana", only "Almaty" is returned. The initial value is
     * addressList.value at construction time, which is the empty list. WhileSubscribed(5_000)
     * keeps the upstream combination running for five seconds after the last collector stops.
     */
    val filteredList: StateFlow<List<AddressEntity>> = searchQuery
        .asStateFlow()
        .combine(
            state.asStateFlow(),
        ) { query, state ->
            if (state is SelectAddressState.PopulateData<*>) {
                // This side effect runs only while filteredList is being collected, so addressList
                // is refreshed only when someone observes filteredList.
                addressList.value = state.list as List<AddressEntity>
                // A query of only whitespace counts as blank and returns the whole list.
                if (query.isBlank()) {
                    state.list
                } else {
                    state.list.filter {
                        it.item.messageOrKey.contains(query, ignoreCase = true)
                    }
                }
            } else {
                // In states other than PopulateData, the cached list is returned without applying
                // the query.
                addressList.value
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), addressList.value)

    /**
     * Selection holders set by onAddressSelected and read by the UI.
     */
    val selectedRegion = mutableStateOf<AddressEntity?>(null)
    val selectedCity = mutableStateOf<AddressEntity?>(null)
    val selectedCountry = mutableStateOf<AddressEntity?>(null)

    /**
     * Loading is set synchronously before the task starts, so the UI shows loading until the
     * result or the error replaces it.
     */
    fun loadAdditionalData() {
        state.value = BaseComposeState.Loading
        
        taskHandler.execute(
            FlowTask(
                id = "getAdditionalData",
                flowProvider = {
                    interactor.getAdditionalData()
                },
                onResult = { data ->
                    runOnUi { state.value = AddressState.AdditionalDataSuccess(data) }
                },
                onError = { error ->
                    runOnUi { state.value = BaseComposeState.Error(error.message) }
                },
                scope = viewModelScope
            )
        )
    }


    fun loadAllCities() {
        state.value = BaseComposeState.Loading
        
        taskHandler.execute(
            FlowTask(
                id = "getAddressAllCities",
                flowProvider = { interactor.getAddressAllCities() },
                onResult = { data ->
                    runOnUi { state.value = SelectAddressState.PopulateData(data, AddressEnum.City) }
                },
                onError = { error ->
                    runOnUi { state.value = BaseComposeState.Error(error.message) }
                },
                scope = viewModelScope
            )
        )
    }
    
    fun loadAllCountries() {
        state.value = BaseComposeState.Loading
        
        taskHandler.execute(
            FlowTask(
                id = "getAllCountries",
                flowProvider = { interactor.getListOFCountries() },
                onResult = { data ->
                    runOnUi { state.value = SelectAddressState.PopulateData(data, AddressEnum.Country) }
                },
                onError = { error ->
                    runOnUi { state.value = BaseComposeState.Error(error.message) }
                },
                scope = viewModelScope
            )
        )
    }

    
    fun loadCurrentAddress() {
        state.value = BaseComposeState.Loading
        
        taskHandler.execute(
            FlowTask(
                id = "getDataAboutAddress",
                flowProvider = { interactor.getCurrentAddress() },
                onResult = { data ->
                    runOnUi { state.value = AddressState.FullFilled(data) }
                },
                onError = { error ->
                    runOnUi { state.value = BaseComposeState.Error(error.message) }
                },
                scope = viewModelScope
            )
        )
    }

    /**
     * A null id sets an Error state and returns without starting any request. Otherwise the id is
     * passed to interactor.getAddressByCity, and the result is tagged as Region.
     */
    fun loadRegionsByDistrict(districtID: String?) {
        if (districtID == null) {
            state.value = BaseComposeState.Error("districtID is null")
            return
        }
        state.value = BaseComposeState.Loading
        
        taskHandler.execute(
            FlowTask(
                id = "getRegionByDistrict",
                flowProvider = { interactor.getAddressByCity(districtID) },
                onResult = { data ->
                    runOnUi { state.value = SelectAddressState.PopulateData(data, AddressEnum.Region) }
                },
                onError = { error ->
                    runOnUi { state.value = BaseComposeState.Error(error.message) }
                },
                scope = viewModelScope
            )
        )
    }

    /**
     * Copies the entity into a CurrentAddressRequest field by field and sends it through the
     * interactor's repository. The response content is ignored, and only Success is reported.
     */
    fun saveCurrentAddress(currentAddress: CurrentAddressEntity) {
        state.value = BaseComposeState.Loading
        
        taskHandler.execute(
            FlowTask(
                id = "saveAddress",
                flowProvider = {
                    val request = CurrentAddressRequest(
                        address = currentAddress.address,
                        country = currentAddress.country,
                        districtId = currentAddress.districtId,
                        isResident = currentAddress.isResident,
                        postalCode = currentAddress.postalCode,
                        regionId = currentAddress.regionId
                    )
                    interactor.repository.setNewAddress(request)
                },
                onResult = { response ->
                    runOnUi { state.value = BaseComposeState.Success }
                },
                onError = { error ->
                    runOnUi {
                        // Unlike the loaders, the error message is not passed on; a fixed
                        // SetAddressError state is emitted instead.
                        state.value = AddressState.SetAddressError()
                    }
                },
                scope = viewModelScope
            )
        )
    }

    fun onSearch(query: String) {
        // Each new value triggers filteredList to recompute against the current state.
        searchQuery.value = query
    }

    fun onAddressSelected(addressEntity: AddressEntity, enumType: AddressEnum) {
        Timber.d("dev Selected $addressEntity, enumType $enumType")
        when(enumType) {
            AddressEnum.City -> {
                selectedCity.value = addressEntity
                // Picking a city clears any previously chosen region.
                selectedRegion.value = null
            }
            AddressEnum.Region -> {
                // The region is stored before its key is checked, so it stays selected even when
                // the key turns out to be null.
                selectedRegion.value = addressEntity
                val regionID = addressEntity.item.key
                if (regionID == null) {
                    state.value = BaseComposeState.Error("regionID is null")
                    return
                }
                
                // The postal code result goes only to postalCode and never touches state, so the
                // visible list and loading state are left as they are.
                taskHandler.execute(
                    FlowTask(
                        id = "getPostalCodeByRegion",
                        flowProvider = { interactor.getPostalCode(regionID) },
                        onResult = { data ->
                            runOnUi { postalCode.value = data.item.messageOrKey }
                        },
                        onError = { error ->
                            runOnUi { 
                                // On failure, any postal code from a previously chosen region is
                                // dropped.
                                postalCode.value = null
                            }
                        },
                        scope = viewModelScope
                    )
                )
            }
            // Choosing a country only stores it and starts no request. Any other enum value is
            // ignored.
            AddressEnum.Country -> selectedCountry.value = addressEntity
            else -> {}
        }
    }

}
