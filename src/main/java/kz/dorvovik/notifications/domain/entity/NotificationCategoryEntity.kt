/*
 * Plain holder for category fields; only description and code may be null, while parentId is
 * required.
 */
package kz.dorvovik.notifications.domain.entity

import kz.dorvovik.common.impl.model.common.LocalizedMessage

class NotificationCategoryEntity(
    val description: LocalizedMessage?,
    val id: Long,
    val code: String?,
    val parentId: Long,
    val title: LocalizedMessage,
)
