/*
 * Drives a workplace screen by running loads and a save as tasks in the view model's scope and
 * publishing each outcome through one shared state flow. Every public call first sets Loading,
 * then hands a FlowTask to the inherited task handler, whose result or error callback replaces the
 * state via runOnUi. All three calls write the same flow, so whichever callback finishes last
 * decides what the screen sees, and WorkplaceState subclasses tell the results apart.
 */
package kz.dorvovik.address.presentation.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kz.dorvovik.address.data.api.network.dto.WorkplaceDto
import kz.dorvovik.address.domain.entities.Workplace
import kz.dorvovik.address.domain.interactors.AddressInteractor
import kz.dorvovik.address.domain.interactors.WorkplaceInteractor
import kz.dorvovik.address.presentation.state.WorkplaceState
import kz.dorvovik.baseCommon.commoncompose.BaseComposeState
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.task.FlowTask

class WorkplaceViewModel(
    private val workplaceInteractor: WorkplaceInteractor,
    private val addressInteractor: AddressInteractor
) : BaseViewModel() {

    /**
     * Starts as Empty; after any call it holds Loading, a WorkplaceState result, Success or an
     * Error.
     */
    val state = MutableStateFlow<BaseComposeState?>(BaseComposeState.Empty)

    fun getAdditionalData() {
        // Set at once on the caller's thread, so loading shows before the task emits.
        state.value = BaseComposeState.Loading
        taskHandler.execute(
            FlowTask(
                id = "getAdditionalData",
                flowProvider = { addressInteractor.getAdditionalData() },
                onResult = { additionalData ->
                    runOnUi { state.value = WorkplaceState.AdditionalDataSuccess(additionalData) }
                },
                onError = { throwable ->
                    runOnUi { state.value = BaseComposeState.Error(throwable.message) }
                },
                scope = viewModelScope
            )
        )
    }

    /**
     * Same pattern as getAdditionalData, but a result becomes WorkplaceFilledState holding the
     * loaded workplace.
     */
    fun getWorkplace() {
        state.value = BaseComposeState.Loading
        taskHandler.execute(
            FlowTask(
                id = "getWorkplace",
                flowProvider = { workplaceInteractor.getWorkplace() },
                onResult = { workplace ->
                    runOnUi { state.value = WorkplaceState.WorkplaceFilledState(workplace) }
                },
                onError = { throwable ->
                    runOnUi { state.value = BaseComposeState.Error(throwable.message) }
                },
                scope = viewModelScope
            )
        )
    }

    /**
     * Copies the four Workplace fields into a WorkplaceDto and saves it through the interactor's
     * repository; a successful save publishes only the plain Success state, carrying no data.
     */
    fun setWorkplace(workplace: Workplace) {
        state.value = BaseComposeState.Loading
        taskHandler.execute(
            FlowTask(
                id = "setWorkplace",
                flowProvider = {
                    workplaceInteractor.repository.setWorkplace(
                        WorkplaceDto(
                            workplace = workplace.workplace,
                            position = workplace.position,
                            isUnemployed = workplace.isUnemployed,
                            isPublicOfficial = workplace.isPublicOfficial
                        )
                    )
                },
                onResult = {
                    runOnUi { state.value = BaseComposeState.Success }
                },
                onError = { throwable ->
                    runOnUi {
                        throwable.message
                        // Unlike the two loaders, this error state is built without the
                        // throwable's message.
                        state.value = WorkplaceState.SetWorkplaceError()
                    }
                },
                scope = viewModelScope
            )
        )
    }
}
