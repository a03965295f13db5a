/*
 * Defines the category screen's outcome states: a loaded list of categories, or no categories at
 * all.
 */
package kz.dorvovik.notifications.presentation.viewmodel

import kz.dorvovik.notifications.domain.entity.NotificationCategoryEntity
import kz.dorvovik.presentation.platform.BaseViewState

internal sealed class NotificationCategoriesVS : BaseViewState() {
    data class NotificationCategories(val list: List<NotificationCategoryEntity>) :
        NotificationCategoriesVS()
    /**
     * A single shared instance, since this state carries no data.
     */
    data object EmptyCategories : NotificationCategoriesVS()
}
