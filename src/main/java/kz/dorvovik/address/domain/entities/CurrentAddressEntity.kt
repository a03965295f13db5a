/*
 * Domain form of the address to save, matching CurrentAddressRequest field for field.
 */
package kz.dorvovik.address.domain.entities

class CurrentAddressEntity(
    val country: String?,
    val districtId: String,
    val regionId: String,
    val isResident: Boolean,
    val address: String,
    val postalCode: String,
)
