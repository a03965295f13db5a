/*
 * Marks notifications as read through the interactor's repository. The work runs as a
 * CoroutineTask on the view model's scope, handed to the inherited taskHandler. Failures are
 * logged and posted to liveState as an Error state.
 */
package kz.dorvovik.notifications.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kz.dorvovik.notifications.domain.interactors.GetNotificationsInteractor
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.task.CoroutineTask
import timber.log.Timber

class NotificationsViewModel(val interactor: GetNotificationsInteractor) : BaseViewModel() {

    /**
     * In this class only Error states are posted, and postValue lets the error callbacks publish
     * from any thread.
     */
    val liveState = MutableLiveData<BaseViewState>()

    fun readNotificationsByIds(ids: List<Long>) {

        // An empty list returns before any task is built, so no repository call happens and no
        // state is posted.
        if (ids.isEmpty()) return

        // The string id labels the task for taskHandler; onSuccess is empty, so observers hear
        // only about failures.
        taskHandler.execute(CoroutineTask(id =
        "readNotificationsByID",
            block = {
                interactor.repository.readNotificationsByIds(ids)
            },
            onSuccess = {},
            onError = {
                Timber.e(it)
                liveState.postValue(BaseViewState.Error(it.message))
            },
            scope = viewModelScope
        ))
    }

    private suspend fun readAllNotificationsBlock() {
        interactor.repository.readAllNotifications()
    }

    private suspend fun readAllNotificationsSuccess(value: Unit) {

    }

    /**
     * Mirrors the onError callback above: log first, then post the exception message, which may be
     * null, as an Error state.
     */
    private suspend fun readAllNotificationsError(error: Exception) {
        Timber.e(error)
        liveState.postValue(BaseViewState.Error(error.message))
    }
}
