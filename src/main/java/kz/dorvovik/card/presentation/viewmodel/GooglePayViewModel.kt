/*
 * Holds Google Pay data for one card screen as LiveData. On creation it reads the GOOGLE_PAY
 * feature flag into featureEnabled. Two loaders fetch data through GooglePayInteractor as
 * FlowTasks run by taskHandler on viewModelScope. Callers must set cardUid, clientWalletAccountId
 * and clientDeviceId before calling loadOpc, while loadTokenList takes its card id as an argument.
 * Each public mutable field is paired with a read-only LiveData view for observers.
 */
package kz.dorvovik.card.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kz.dorvovik.featuretoggleapi.FeatureFlag
import kz.dorvovik.featuretoggleapi.RuntimeBehaviorInterface
import kz.dorvovik.google_pay.enums.data.network.model.GooglePayResponse
import kz.dorvovik.google_pay.enums.data.network.model.GooglePayTokenResponse
import kz.dorvovik.google_pay.enums.domain.GooglePayInteractor
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.task.FlowTask
import timber.log.Timber

class GooglePayViewModel(
    private val interactor: GooglePayInteractor,
    private val runtimeBehaviorInterface: RuntimeBehaviorInterface,
) : BaseViewModel() {

    /**
     * Holds no value until the init block has read the feature flag, so observers see nothing
     * before then.
     */
    val featureEnabled = MutableLiveData<Boolean>()
    val featureEnabledView: LiveData<Boolean> = featureEnabled

    val opcResponse = MutableLiveData<GooglePayResponse?>()
    val opcResponseView: LiveData<GooglePayResponse?> = opcResponse
    val opcStatus = MutableLiveData<String?>()
    val opcStatusView: LiveData<String?> = opcStatus

    val tokenList = MutableLiveData<List<GooglePayTokenResponse>?>()
    val tokenListView: LiveData<List<GooglePayTokenResponse>?> = tokenList

    /**
     * These three inputs have no read-only view; callers fill them, and loadOpc reads them.
     */
    val cardUid = MutableLiveData<String?>()
    val clientWalletAccountId = MutableLiveData<String?>()
    val clientDeviceId = MutableLiveData<String?>()

    val googlePayState = MutableLiveData<String?>()
    val googlePayStateView: LiveData<String?> = googlePayState

    init {
        viewModelScope.launch {
            runOnUi {
                // Runs inside runOnUi because LiveData.value may only be set on the main thread.
                featureEnabled.value = runtimeBehaviorInterface.handleFeature(FeatureFlag.GOOGLE_PAY)
            }
        }
    }

    // Does nothing until the card, wallet account and device ids are all set.
    fun loadOpc() {
        // Values are captured once here, so changing the ids after the call does not affect a task
        // already started.
        val uid = cardUid.value ?: return
        val accountId = clientWalletAccountId.value ?: return
        val deviceId = clientDeviceId.value ?: return
        taskHandler.execute(
            FlowTask(
                id = TASK_GET_OPC,
                flowProvider = {
                    interactor.getOpc(
                        cardUid = uid,
                        clientWalletAccountId = accountId,
                        clientDeviceId = deviceId,
                    )
                },
                onResult = { response ->
                    runOnUi {
                        opcResponse.value = response
                    }
                },
                onError = { error ->
                    Timber.e(error)
                    runOnUi {
                        // A failure replaces any earlier response with null, so observers cannot
                        // tell a failed load from an empty one; the error itself is only logged.
                        opcResponse.value = null
                    }
                },
                scope = viewModelScope
            )
        )
    }

    fun loadTokenList(cardUID: String) {
        taskHandler.execute(
            FlowTask(
                id = TASK_GET_TOKEN_LIST,
                flowProvider = {
                    interactor.getTokenList(
                        cardUid = cardUID,
                    )
                },
                onResult = { response ->
                    runOnUi {
                        // A successful response replaces the whole list rather than merging it
                        // with earlier results.
                        tokenList.value = response
                    }
                },
                onError = { error ->
                    tokenList.value = null
                    Timber.e(error)
                },
                scope = viewModelScope
            )
        )
    }

    companion object {

        /**
         * Distinct ids let taskHandler identify the two loads separately.
         */
        private const val TASK_GET_OPC = "GooglePayViewModelGetOPC"
        private const val TASK_GET_TOKEN_LIST = "GooglePayViewModelGetTokenList"
    }
}
