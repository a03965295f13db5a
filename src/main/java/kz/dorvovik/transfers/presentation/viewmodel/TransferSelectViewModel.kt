/*
 * Reads two feature flags once, when the view model is created, and exposes each as observable
 * LiveData. Nothing reads the flags again later, so a changed flag shows up only in a new
 * instance.
 */
package kz.dorvovik.transfers.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import kz.dorvovik.featuretoggleapi.FeatureFlag
import kz.dorvovik.featuretoggleapi.RuntimeBehaviorInterface
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel

class TransferSelectViewModel(
    val featureToggle: RuntimeBehaviorInterface,
) : BaseViewModel() {

    /**
     * Created without an initial value, so both hold null until getFeatureToggle assigns them.
     */
    val internationalTransfer = MutableLiveData<Boolean>()
    val visaAliasTransfer = MutableLiveData<Boolean>()

    init {
        getFeatureToggle()
    }

    private fun getFeatureToggle() {
        viewModelScope.launch {
            runOnUi {
                // Assigning LiveData.value is allowed only on the main thread, so these
                // assignments rely on the runOnUi block.
                internationalTransfer.value = featureToggle.handleFeature(feature = FeatureFlag.INTERNATIONAL_TRANSFER)
                visaAliasTransfer.value = featureToggle.handleFeature(feature = FeatureFlag.VISA_ALIAS_TRANSFER)
            }
        }
    }
}
