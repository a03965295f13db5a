/*
 * Asks the runtime toggle service for the current state of a fixed set of feature flags and
 * publishes the collected map through LiveData. Callers trigger getAllFeatures, and observers of
 * featureStates receive the map once it is posted.
 */
package kz.dorvovik.developer_page.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kz.dorvovik.featuretoggleapi.FeatureFlag
import kz.dorvovik.featuretoggleapi.RuntimeBehaviorInterface
import kz.dorvovik.featuretoggleapi.interfaces.Feature
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel

class DeveloperToggleViewModel(
    private val featureToggles: RuntimeBehaviorInterface,
    val preferences: SharedPreferences,
) : BaseViewModel() {
    /**
     * Holds no value until getAllFeatures first posts, and each later call replaces the whole map.
     */
    val featureStates = MutableLiveData<Map<Feature, Boolean>>()

    fun getAllFeatures() {
        val features = listOf<Feature>(
            FeatureFlag.GOOGLE_PAY,
            FeatureFlag.CARD_HOLDER_NAME,
            FeatureFlag.TOPUP_3DS_V2,
            FeatureFlag.INTERNATIONAL_TRANSFER,
            FeatureFlag.VISA_ALIAS_TRANSFER,
            FeatureFlag.LIVELINESS_CHECK,
            FeatureFlag.BONUS_TYPE_CLICK_AVAILABLE,
            FeatureFlag.CODE_WORD,
            FeatureFlag.REFERRAL_PLATFORM,
            FeatureFlag.SHOW_CASE_NOTIFICATION,
            FeatureFlag.SHOW_CASE_REFFERAL,
            FeatureFlag.SHOW_CASE_MIRACLE,
            FeatureFlag.SHOW_CASE_CODE_MILLION,
            FeatureFlag.REQUEST_AML_DATA,
        )
        viewModelScope.launch {
            // A HashMap, so observers get no guaranteed ordering of flags.
            val resultMap = hashMapOf<Feature, Boolean>()
            runOnUi {
                features.forEach {
                    resultMap[it] = featureToggles.handleFeature(it)
                }
                // postValue delivers on the main thread asynchronously, and if several posts land
                // before delivery, only the latest reaches observers.
                featureStates.postValue(resultMap)
            }
        }
    }
}
