/*
 * Content block with a localized title and description that are always present, and a localized
 * footer that may be null.
 */
package kz.dorvovik.dashboard.domain.entity

import kz.dorvovik.common.entities.common.LocalizedMessageEntity

class ContentEntity(
    val title: LocalizedMessageEntity,
    val description: LocalizedMessageEntity,
    val footer: LocalizedMessageEntity?
)
