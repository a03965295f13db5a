/*
 * Exposes the CODE_WORD feature flag state: construction launches a coroutine in viewModelScope,
 * cancelled with the view model, that stores the answer from runtimeBehavior in codeWordResult.
 */
package kz.dorvovik.identification.presentation.faceliveness.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kz.dorvovik.featuretoggleapi.FeatureFlag
import kz.dorvovik.featuretoggleapi.RuntimeBehaviorInterface
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.presentation.platform.BaseViewModel

internal class IdentificationViewModel(
    val userRepository: UserRepository,
    private val runtimeBehavior: RuntimeBehaviorInterface,
) : BaseViewModel() {

    val codeWordResult = MutableLiveData<Boolean>()

    init {
        viewModelScope.launch {
            // Assigns value directly because viewModelScope dispatches on the main thread, which
            // LiveData's value setter requires.
            codeWordResult.value = runtimeBehavior.handleFeature(FeatureFlag.CODE_WORD)
        }
    }
}
