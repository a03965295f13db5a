/*
 * Carries a merchant's id, description and field list, all nullable; comment lacks val, so it is
 * accepted but not kept.
 */
package kz.dorvovik.payments.domain.entity.merchant

import kz.dorvovik.common.entities.common.LocalizedMessageEntity

class GetMerchantEntity(
    val merchantId: Long?,
    val description: LocalizedMessageEntity?,
    val fields: List<MerchantFieldEntity>?,
    comment: String?
)
