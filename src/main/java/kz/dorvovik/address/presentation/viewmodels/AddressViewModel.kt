/*
 * Loads address data for the screen and publishes it through one state flow. Each load method
 * first sets state to Loading, then hands the inherited taskHandler a FlowTask built around one
 * interactor call, with viewModelScope as its scope. The task's result and error callbacks write
 * back into the same state on the UI thread. Both loads share that state, so whichever callback
 * runs last decides what is shown. Separately, featureLiveData receives the REQUEST_AML_DATA flag
 * result once, at construction.
 */
package kz.dorvovik.address.presentation.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kz.dorvovik.address.domain.interactors.AddressInteractor
import kz.dorvovik.address.presentation.state.AddressState
import kz.dorvovik.baseCommon.commoncompose.BaseComposeState
import kz.dorvovik.featuretoggleapi.FeatureFlag
import kz.dorvovik.featuretoggleapi.RuntimeBehaviorInterface
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.task.FlowTask

class AddressViewModel(
    private val interactor: AddressInteractor,
    private val runtimeBehavior: RuntimeBehaviorInterface,
) : BaseViewModel() {
    /**
     * Starts as Empty and later holds Loading, Error or AddressState subtypes, because
     * AddressState values are assigned to it.
     */
    val state = MutableStateFlow<BaseComposeState>(BaseComposeState.Empty)
    val featureLiveData = MutableLiveData<Boolean>()

    init {
        // viewModelScope runs on the main dispatcher, so setting the LiveData value directly is
        // allowed here, and the lookup is cancelled if the view model is cleared first.
        viewModelScope.launch {
            featureLiveData.value =
                runtimeBehavior.handleFeature(FeatureFlag.REQUEST_AML_DATA)
        }
    }

    fun loadAdditionalData() {
        state.value = BaseComposeState.Loading

        taskHandler.execute(
            FlowTask(
                id = "getAdditionalData",
                flowProvider = { interactor.getAdditionalData() },
                onResult = { data ->
                    runOnUi {
                        state.value = AddressState.AdditionalDataSuccess(data)
                    }
                },
                onError = { error ->
                    runOnUi {
                        // The message can be null, and it is passed through as is.
                        state.value = BaseComposeState.Error(error.message)
                    }
                },
                scope = viewModelScope
            )
        )
    }

    fun loadDataAboutAddress() {
        state.value = BaseComposeState.Loading

        taskHandler.execute(
            FlowTask(
                id = "getDataAboutAddress",
                flowProvider = { interactor.getCurrentAddress() },
                onResult = { data ->
                    runOnUi {
                        // The result replaces any earlier AdditionalDataSuccess, because both
                        // loads write into the same state.
                        state.value = AddressState.FullFilled(currentAddress = data)
                    }
                },
                onError = { error ->
                    runOnUi {
                        state.value = BaseComposeState.Error(error.message)
                    }
                },
                scope = viewModelScope
            )
        )
    }
}
