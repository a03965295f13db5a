/*
 * Domain form of a saved address read back, matching CurrentAddressResponse with its localized
 * country, district and region.
 */
package kz.dorvovik.address.domain.entities

import kz.dorvovik.common.impl.model.common.LocalizedMessage

class CurrentAddressItem(
    val country: LocalizedMessage?,
    val district: LocalizedMessage,
    val address: String,
    val region: LocalizedMessage,
    val isResident: Boolean,
    val postalCode: String,
)
