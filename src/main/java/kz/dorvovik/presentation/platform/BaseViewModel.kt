package kz.dorvovik.presentation.platform

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kz.dorvovik.presentation.livedata.LiveEvent
import kz.dorvovik.presentation.task.CoroutineTask
import kz.dorvovik.presentation.task.TaskHandler

open class BaseViewModel : ViewModel() {

    val taskHandler = TaskHandler()

    /**
     * Errors for the screen; BaseFragment logs each one and hides the progress.
     */
    val event = LiveEvent<Throwable?>()

    /**
     * Toolbar state that BaseComposeNavigationFragment.initToolbar writes and the flow-driven
     * Toolbar reads: the title, the navigation icon (countState), the navigation action
     * (errorState) and the action buttons (resultState).
     */
    val title = MutableStateFlow("")
    val countState = MutableStateFlow(0)
    val errorState = MutableStateFlow<(() -> Unit)?>(null)
    val resultState = MutableStateFlow<(@Composable RowScope.() -> Unit)?>(null)

    val count: StateFlow<Int> = countState
    val error: StateFlow<(() -> Unit)?> = errorState
    val result: StateFlow<(@Composable RowScope.() -> Unit)?> = resultState

    fun setTitle(title: String) {
        this.title.value = title
    }

    /**
     * Runs block as the task with this id and sets its result on liveData; a failure goes to event.
     */
    fun <T> assignLiveDataValueByTask(id: String, liveData: MutableLiveData<T>, block: suspend () -> T) {
        taskHandler.execute(
            CoroutineTask(
                id = id,
                block = block,
                onSuccess = { liveData.value = it },
                onError = { event.value = it },
                scope = viewModelScope
            )
        )
    }
}
