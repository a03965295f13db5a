/*
 * Result of confirming a cash-out, holding only a localized status message.
 */
package kz.dorvovik.transfers.domain.entity

import kz.dorvovik.common.entities.common.LocalizedMessageEntity

class CashOutConfirmEntity(
    val status: LocalizedMessageEntity
)
