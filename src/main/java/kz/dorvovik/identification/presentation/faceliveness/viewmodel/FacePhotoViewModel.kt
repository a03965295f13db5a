/*
 * Exposes the LIVELINESS_CHECK feature flag state to the UI: construction launches a coroutine in
 * viewModelScope that asks runtimeBehavior to handle the flag and stores the answer in
 * livenessResult.
 */
package kz.dorvovik.identification.presentation.faceliveness.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kz.dorvovik.featuretoggleapi.FeatureFlag
import kz.dorvovik.featuretoggleapi.RuntimeBehaviorInterface
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel

class FacePhotoViewModel(
    private val runtimeBehavior: RuntimeBehaviorInterface,
) : BaseViewModel() {

    /**
     * Set once, from the init block; observers that attach later still get the stored value, since
     * LiveData keeps its latest value.
     */
    val livenessResult = MutableLiveData<Boolean>()
    val featureToggleResult = MutableLiveData<Bitmap>()

    init {
        viewModelScope.launch {
            // LiveData's value setter must run on the main thread; the assignment is made inside
            // runOnUi.
            runOnUi {
                livenessResult.value =
                    runtimeBehavior.handleFeature(FeatureFlag.LIVELINESS_CHECK)
            }
        }
    }
}
