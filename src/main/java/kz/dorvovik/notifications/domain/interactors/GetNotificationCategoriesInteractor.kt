/*
 * Maps the repository's notification categories for an optional user id into domain category
 * entities and delivers them as a flow. No paging is involved: the whole list arrives in one
 * emission.
 */
package kz.dorvovik.notifications.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.notifications.data.api.repository.NotificationsRepository
import kz.dorvovik.notifications.domain.entity.NotificationCategoryEntity

class GetNotificationCategoriesInteractor(private val repository: NotificationsRepository) :
    Interactor<GetNotificationCategoriesInteractor.Params, Flow<List<NotificationCategoryEntity>>> {

    class Params(val userId: Long?)

    /**
     * The flow is cold, so the repository is queried again on each collection. It emits one list,
     * then completes, and any repository exception reaches the collector.
     */
    override fun execute(params: Params) = flow<List<NotificationCategoryEntity>> {
        emit(repository.getNotificationCategories(params.userId).map {
            it.priority
            // Arguments are positional: description, id, image, newMessages, title, which must
            // match the entity constructor's order.
            NotificationCategoryEntity(
                it.description,
                it.id,
                it.image,
                it.newMessages,
                it.title
            )
        })
    }
}
