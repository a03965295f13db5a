package kz.dorvovik.address.domain.entities

/**
 * This is the domain form of AdditionalDataDto: one flag per section that the user has filled.
 */
class AdditionalData(
    val hasAddress: Boolean,
    val hasEmployment: Boolean,
    val hasEmail: Boolean
)
