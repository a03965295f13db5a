/*
 * Pairs a DashboadType with an optional amount and optional localized content.
 */
package kz.dorvovik.dashboard.domain.entity

import java.math.BigDecimal

import kz.dorvovik.dashboard.data.api.network.dto.stub.DashboadType

class DashboardStubEntity(
    val type: DashboadType,
    val amount: BigDecimal?,
    val content: ContentEntity?
)
