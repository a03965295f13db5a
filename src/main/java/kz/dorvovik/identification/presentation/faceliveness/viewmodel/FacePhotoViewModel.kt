package kz.dorvovik.identification.presentation.faceliveness.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kz.dorvovik.featuretoggleapi.FeatureFlag
import kz.dorvovik.featuretoggleapi.RuntimeBehaviorInterface
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel

internal class FacePhotoViewModel(
    private val runtimeBehavior: RuntimeBehaviorInterface,
) : BaseViewModel() {

    private val _livenessResult = MutableLiveData<Boolean>()
    private val _featureToggleResult = MutableLiveData<Boolean>()

    init {
        // The flag is read once, when the view model is created, and the lookup is cancelled with
        // viewModelScope.
        viewModelScope.launch {
            runOnUi {
                // LiveData.value may only be set on the main thread, hence runOnUi.
                _livenessResult.value =
                    runtimeBehavior.handleFeature(FeatureFlag.LIVELINESS_CHECK)
            }
        }
    }
}
