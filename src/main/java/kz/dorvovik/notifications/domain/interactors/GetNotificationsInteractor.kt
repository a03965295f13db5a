/*
 * Hands callers the paged flow of notifications with date headers. All paging and header work is
 * delegated to the paging repository.
 */
package kz.dorvovik.notifications.domain.interactors

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.notifications.data.api.repository.NotificationsRepository
import kz.dorvovik.notifications.domain.entity.NotificationEntity
import kz.dorvovik.notifications.domain.paging.NotificationsPagingRepository

class GetNotificationsInteractor(
    val pagingRepository: NotificationsPagingRepository,
    val repository: NotificationsRepository
) :
    Interactor<GetNotificationsInteractor.Params, Flow<PagingData<NotificationEntity>>> {

    class Params()

    /**
     * Params carry no data, and the paging repository is asked with a null user id.
     */
    override fun execute(params: Params) = pagingRepository.getNotifications(null)
}
