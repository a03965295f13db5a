/*
 * Exposes catalog loading as LiveData view states. Each getCatalog call posts Loading, then one
 * success state for each value the interactor's flow emits, or one Error state if starting or
 * collecting the flow throws.
 */
package kz.dorvovik.payments.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kz.dorvovik.payments.domain.interactors.GetCatalogInteractor
import kz.dorvovik.payments.presentation.viewmodel.state.CatalogVS
import kz.dorvovik.presentation.async.runOnIo
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.platform.BaseViewState
import timber.log.Timber

class CatalogViewModel(
    private val interactor: GetCatalogInteractor
) : BaseViewModel() {

    val liveState: MutableLiveData<BaseViewState> = MutableLiveData()

    fun getCatalog(query: String?) {
        viewModelScope.launch {
            liveState.value = BaseViewState.Loading
            try {
                // Collection runs inside runOnIo, so each emission is posted through runOnUi,
                // because LiveData.value must be set on the main thread.
                runOnIo {
                    interactor
                        .execute(GetCatalogInteractor.Params(query))
                        .collect { data ->
                            runOnUi { liveState.value = CatalogVS.GetCatalogSuccess(data) }
                        }
                }
            } catch (e: Exception) {
                Timber.e(e)
                // Exception messages can be null, so Error may carry no text.
                runOnUi { liveState.value = BaseViewState.Error(e.message) }
            }
        }
    }

}
