/*
 * Bundles the top-up payment mapper and the native-card request mapper so both travel as one
 * dependency.
 */
package kz.dorvovik.topup.domain.mapper

class CreateTopupPaymentMapperFacade(
    val createTopupPaymentMapper: CreateTopupPaymentMapper,
    val cardNativeRequestMapper: CardNativeRequestMapper
)
