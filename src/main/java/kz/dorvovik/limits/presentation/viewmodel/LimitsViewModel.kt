/*
 * Loads a card's limits through GetCardLimitsInteractor and publishes Loading, success or error
 * states on limitsLiveData. The request runs as a FlowTask in viewModelScope through the base
 * taskHandler, and results are posted back on the UI thread.
 */
package kz.dorvovik.limits.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kz.dorvovik.limitis.domain.GetCardLimitsInteractor
import kz.dorvovik.limits.presentation.viewmodel.state.LimitsVS
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.presentation.task.FlowTask

class LimitsViewModel(
    private val getCardLimitsInteractor: GetCardLimitsInteractor
) : BaseViewModel() {

    val limitsLiveData = MutableLiveData<BaseViewState?>()

    fun loadCardLimits(cardUid: String) {
        limitsLiveData.value = BaseViewState.Loading

        val task = FlowTask("getCardLimits", flowProvider = {
            val params = GetCardLimitsInteractor.Params(cardUid)
            getCardLimitsInteractor.execute(params)
        }, onResult = {
            runOnUi {
                // A null limits value publishes null rather than a success state, so observers
                // must accept null.
                limitsLiveData.value = it.limits?.let { LimitsVS.LimitsSuccess(it) }
            }
        }, onError = {
            runOnUi {
                limitsLiveData.value = BaseViewState.Error(it.message)
            }
        }, scope = viewModelScope)
        taskHandler.execute(task)
    }
}
