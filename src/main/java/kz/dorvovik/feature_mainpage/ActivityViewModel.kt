package kz.dorvovik.feature_mainpage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kz.dorvovik.notifications.data.api.repository.NotificationsRepository
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.task.FlowTask
import kz.dorvovik.presentation.task.Task

/**
 * Holds the unread-notification count that MainActivity shows as the notifications tab badge.
 */
class ActivityViewModel(private val repository: NotificationsRepository) : BaseViewModel() {

    val unreadCount = MutableLiveData<Int>()

    /**
     * A forced refresh replaces one already running; otherwise a running refresh is kept.
     */
    fun refreshNotificationCount(isForced: Boolean) {
        taskHandler.execute(
            FlowTask(
                "refreshNotificationCount",
                if (isForced) Task.Strategy.KillFirst else Task.Strategy.KeepFirst,
                { repository.getUnreadNotificationCount() },
                { count -> runOnUi { unreadCount.value = count.toInt() } },
                { },
                viewModelScope
            )
        )
    }
}
