/*
 * Drives a request-to-pay creation screen by running three backend calls through the interactor
 * and publishing each outcome into one shared state flow. Each public method wraps its call in a
 * FlowTask on viewModelScope and writes the outcome back through runOnUi, as a screen-specific
 * RtpCreateState on success or BaseComposeState.Error on failure. Because all three methods write
 * the same flow, whichever task finishes last decides what the UI sees.
 */
package kz.dorvovik.requestToPay.presentation.viewModels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kz.dorvovik.baseCommon.commoncompose.BaseComposeState
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.task.FlowTask
import kz.dorvovik.requestToPay.data.api.network.dto.request.init.RtpInitiateRequest
import kz.dorvovik.requestToPay.domain.interactor.RequestToPayInteractor
import kz.dorvovik.requestToPay.presentation.state.RtpCreateState
import kz.dorvovik.requestToPay.presentation.util.PhoneChecker

class RtpCreateViewModel(
    private val requestToPayInteractor: RequestToPayInteractor,
) : BaseViewModel() {

    /**
     * Starts as Empty and holds one value at a time, so a later result replaces an earlier one
     * rather than combining with it.
     */
    private val mutableState: MutableStateFlow<BaseComposeState> =
        MutableStateFlow(BaseComposeState.Empty)
    /**
     * Read-only view handed to the UI so only this class can change the state.
     */
    val state: StateFlow<BaseComposeState> = mutableState.asStateFlow()

    fun initRtp(phone: String) {
        mutableState.value = BaseComposeState.Loading
        // The phone is normalized once, before the task is built, so the flowProvider lambda
        // captures the normalized value.
        val normalizedPhone = PhoneChecker.normalizePhoneNumber(phone)
        taskHandler.execute(
            FlowTask(
                id = "init",
                flowProvider = { requestToPayInteractor.getRequestToPayInit(normalizedPhone) },
                onResult = { response ->
                    runOnUi {
                        // The interactor response is wrapped whole into InitRtp for the screen.
                        mutableState.value = RtpCreateState.InitRtp(data = response)
                    }
                },
                onError = {
                    runOnUi {
                        mutableState.value = BaseComposeState.Error(it.message)
                    }
                },
                scope = viewModelScope,
            ),
        )
    }

    /**
     * Unlike the other two methods, this one does not set Loading first, so the previous state
     * stays visible until the limits arrive.
     */
    fun initiateLimits() {
        taskHandler.execute(
            FlowTask(
                id = "initLimits",
                flowProvider = { requestToPayInteractor.getLimits() },
                onResult = { response ->
                    runOnUi {
                        mutableState.value = RtpCreateState.InitiateLimits(response)
                    }
                },
                onError = {
                    runOnUi {
                        // A failed limits call replaces whatever state was showing, including a
                        // prior success.
                        mutableState.value = BaseComposeState.Error(it.message)
                    }
                },
                scope = viewModelScope,
            ),
        )
    }

    fun initiateRtp(request: RtpInitiateRequest) {
        // Loading is set before the task starts, so it shows even if the task fails at once.
        mutableState.value = BaseComposeState.Loading
        taskHandler.execute(
            FlowTask(
                id = "initiate",
                flowProvider = { requestToPayInteractor.initiateRequestToPay(request) },
                onResult = { response ->
                    runOnUi {
                        mutableState.value = RtpCreateState.InitiateRtp(data = response)
                    }
                },
                onError = {
                    runOnUi {
                        mutableState.value = BaseComposeState.Error(it.message)
                    }
                },
                scope = viewModelScope,
            ),
        )
    }
}
