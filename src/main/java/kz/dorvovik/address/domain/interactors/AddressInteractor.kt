/*
 * Turns the address repository's raw flows into domain flows. Each public getter wraps a
 * repository flow in a small Flow class. That class's collect sends every upstream value through a
 * private collector, which maps it and, for lists, filters or sorts it before emitting downstream.
 * The repository is called when the getter runs, but nothing is mapped until the returned flow is
 * collected, and each collect builds a fresh collector. The two city-list flows hold the
 * interactor so their collectors can reach its language-dependent regex.
 */
package kz.dorvovik.address.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kz.dorvovik.address.data.api.network.dto.AdditionalDataDto
import kz.dorvovik.address.data.api.network.dto.CurrentAddressResponse
import kz.dorvovik.address.data.api.repository.AddressRepository
import kz.dorvovik.address.domain.entities.AddressEntity
import kz.dorvovik.address.domain.entities.AdditionalData
import kz.dorvovik.address.domain.entities.CurrentAddressItem
import kz.dorvovik.common.impl.model.common.LocalizedMessage
import kz.dorvovik.common.impl.sharing.LocaleRepository

class AddressInteractor(
    val repository: AddressRepository,
    localeRepository: LocaleRepository
) {

    /**
     * Built once when the interactor is constructed, from the language read at that moment, so a
     * later language change does not alter it. For ru a name must start with lowercase г. For kk
     * it must end with қ or a literal dot, since the dot sits inside brackets. Otherwise it must
     * end with city. The collectors use matches(), which tests the whole name.
     */
    private val cityNameRegex = run {
        val lang = localeRepository.getLanguage()
        when {
            (lang == "ru") -> "^[г].*"
            (lang == "kk") -> ".*[қ.]$"
            else -> ".*city$"
        }.toRegex()
    }

    fun getAdditionalData(): AdditionalDataFlow = AdditionalDataFlow(
        repository.getAdditionalData()
    )

    fun getCurrentAddress(): CurrentAddressFlow = CurrentAddressFlow(
        repository.getCurrentAddress()
    )

    fun getListOFCountries(): ListOfCountriesFlow = ListOfCountriesFlow(
        repository.getListOfCountries()
    )

    /**
     * Passes the interactor itself so the collector can read the private regex; Kotlin nested
     * classes may access private members of the enclosing class.
     */
    fun getAddressByCity(districtId: String): AddressByCityFlow = AddressByCityFlow(
        repository.getAddressByCity(districtId), this
    )

    fun getPostalCode(regionId: String): PostalCodeFlow = PostalCodeFlow(
        repository.getPostalCode(regionId)
    )

    fun getAddressAllCities(): AddressAllCitiesFlow = AddressAllCitiesFlow(
        repository.getAddressAllCities(), this
    )

    /**
     * Collection is lazy: mapping runs only while a downstream collector is attached, once per
     * upstream value.
     */
    class AdditionalDataFlow(
        private val upstream: Flow<AdditionalDataDto>
    ) : Flow<AdditionalData> {
        override suspend fun collect(collector: FlowCollector<AdditionalData>) =
            upstream.collect(AdditionalDataCollector(collector))
    }

    class CurrentAddressFlow(
        private val upstream: Flow<CurrentAddressResponse>
    ) : Flow<CurrentAddressItem> {
        override suspend fun collect(collector: FlowCollector<CurrentAddressItem>) =
            upstream.collect(CurrentAddressCollector(collector))
    }

    class ListOfCountriesFlow(
        private val upstream: Flow<List<LocalizedMessage>>
    ) : Flow<List<AddressEntity>> {
        /**
         * Entries whose key equals this value are dropped from the country list; the test is on
         * the key, not the displayed text.
         */
        private val excludedKey = "398"
        override suspend fun collect(collector: FlowCollector<List<AddressEntity>>) =
            upstream.collect(ListOfCountriesCollector(collector, excludedKey))
    }

    class AddressByCityFlow(
        private val upstream: Flow<List<LocalizedMessage>>,
        private val interactor: AddressInteractor
    ) : Flow<List<AddressEntity>> {
        override suspend fun collect(collector: FlowCollector<List<AddressEntity>>) =
            upstream.collect(AddressByCityCollector(collector, interactor))
    }

    class PostalCodeFlow(
        private val upstream: Flow<LocalizedMessage>
    ) : Flow<AddressEntity> {
        override suspend fun collect(collector: FlowCollector<AddressEntity>) =
            upstream.collect(PostalCodeCollector(collector))
    }

    class AddressAllCitiesFlow(
        private val upstream: Flow<List<LocalizedMessage>>,
        private val interactor: AddressInteractor
    ) : Flow<List<AddressEntity>> {
        override suspend fun collect(collector: FlowCollector<List<AddressEntity>>) =
            upstream.collect(AddressAllCitiesCollector(collector, interactor))
    }

    /**
     * Emits exactly one AddressEntity per upstream message, with no filtering or ordering.
     */
    private class PostalCodeCollector(
        private val downstream: FlowCollector<AddressEntity>
    ) : FlowCollector<LocalizedMessage> {

        override suspend fun emit(value: LocalizedMessage) = downstream.emit(AddressEntity(value))
    }

    private class AddressByCityCollector(
        private val downstream: FlowCollector<List<AddressEntity>>,
        private val interactor: AddressInteractor
    ) : FlowCollector<List<LocalizedMessage>> {
        /**
         * Sorting twice works because sortedByDescending is stable. The first pass orders names by
         * messageOrKey. The second moves matches (true) ahead of non-matches and keeps that order
         * inside each group. With ru and names b, гa, a, the result is гa, a, b.
         */
        override suspend fun emit(value: List<LocalizedMessage>) =
            value.map { AddressEntity(it) }
                .sortedBy { entity -> entity.item.messageOrKey }
                // entries matching the city pattern come first
                .sortedByDescending { entity ->
                    interactor.cityNameRegex.matches(entity.item.messageOrKey)
                }
                .let { downstream.emit(it) }
    }

    /**
     * Same mapping and ordering as AddressByCityCollector, applied to the full city list, so a
     * change to one ordering rule likely belongs in both.
     */
    private class AddressAllCitiesCollector(
        private val downstream: FlowCollector<List<AddressEntity>>,
        private val interactor: AddressInteractor
    ) : FlowCollector<List<LocalizedMessage>> {
        override suspend fun emit(value: List<LocalizedMessage>) =
            value.map { AddressEntity(it) }
                .sortedBy { entity -> entity.item.messageOrKey }
                // entries matching the city pattern come first
                .sortedByDescending { entity ->
                    interactor.cityNameRegex.matches(entity.item.messageOrKey)
                }
                .let { downstream.emit(it) }
    }

    private class ListOfCountriesCollector(
        private val downstream: FlowCollector<List<AddressEntity>>,
        private val excludedKey: String
    ) : FlowCollector<List<LocalizedMessage>> {

        /**
         * Filters before mapping, then sorts by messageOrKey. An empty or fully excluded list
         * still emits an empty list rather than skipping the emission.
         */
        override suspend fun emit(value: List<LocalizedMessage>) = downstream.emit(
            value.filter { item -> item.key != excludedKey }
                .map { item -> AddressEntity(item) }
                .sortedBy { entity -> entity.item.messageOrKey },
        )
    }

    private class CurrentAddressCollector(
        private val downstream: FlowCollector<CurrentAddressItem>
    ) : FlowCollector<CurrentAddressResponse> {

        /**
         * Copies the response field by field, so a field added to both types is only carried over
         * once it is listed here.
         */
        override suspend fun emit(value: CurrentAddressResponse) = downstream.emit(
            CurrentAddressItem(
                country = value.country,
                district = value.district,
                address = value.address,
                region = value.region,
                isResident = value.isResident,
                postalCode = value.postalCode
            )
        )
    }

    private class AdditionalDataCollector(
        private val downstream: FlowCollector<AdditionalData>
    ) : FlowCollector<AdditionalDataDto> {

        /**
         * Only the three flags are carried over, and they are passed by position, so their order
         * must match AdditionalData's parameters.
         */
        override suspend fun emit(value: AdditionalDataDto) = downstream.emit(
            AdditionalData(value.hasAddress, value.hasEmployment, value.hasEmail)
        )
    }

}
