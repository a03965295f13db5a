/*
 * Parcelable catalog entry with an id, a localized title and description, a code, a sort order and
 * a CatalogType from the network DTO package; every field may be null.
 */
package kz.dorvovik.payments.domain.entity.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.dorvovik.common.entities.common.LocalizedMessageEntity
import kz.dorvovik.payments.data.api.network.dto.response.CatalogType

@Parcelize
class PaymentCatalogEntity(
    val catalogId: Long?,
    val title: LocalizedMessageEntity?,
    val description: LocalizedMessageEntity?,
    val code: String?,
    val sortOrder: Int?,
    val catalogType: CatalogType?,
) : Parcelable
