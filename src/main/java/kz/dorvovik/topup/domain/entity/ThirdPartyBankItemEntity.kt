/*
 * Holds one bank entry: a nullable code and image, plus a required localized title.
 */
package kz.dorvovik.topup.domain.entity

import kz.dorvovik.common.entities.common.LocalizedMessageEntity

class ThirdPartyBankItemEntity(
    val bankCode: String?,
    val bankImage: String?,
    val title: LocalizedMessageEntity,
)
