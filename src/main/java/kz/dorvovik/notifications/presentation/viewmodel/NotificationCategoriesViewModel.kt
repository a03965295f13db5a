/*
 * Exposes notification categories and four feature-flag values to observers through LiveData. On
 * construction it reads the four show-case flags once, inside runOnUi. Categories are fetched only
 * when loadCategories is called. That call sets Loading first, then runs the interactor's flow as
 * a FlowTask through taskHandler in viewModelScope. A result becomes a list or empty state, and a
 * failure becomes an Error state.
 */
package kz.dorvovik.notifications.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kz.dorvovik.common.impl.sharing.LocaleRepository
import kz.dorvovik.featuretoggleapi.FeatureFlag
import kz.dorvovik.featuretoggleapi.RuntimeBehaviorInterface
import kz.dorvovik.notifications.domain.entity.NotificationCategoryEntity
import kz.dorvovik.notifications.domain.interactors.GetNotificationCategoriesInteractor
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.presentation.task.FlowTask
import timber.log.Timber

class NotificationCategoriesViewModel(
    private val interactor: GetNotificationCategoriesInteractor,
    private val featureToggles: RuntimeBehaviorInterface,
    private val localeRepository: LocaleRepository
) : BaseViewModel() {

    val categoriesState = MutableLiveData<BaseViewState>()
    val notificationFlag = MutableLiveData<Boolean?>()
    val codeMillionFlag = MutableLiveData<Boolean?>()
    val referralFlag = MutableLiveData<Boolean?>()
    val miracleFlag = MutableLiveData<Boolean?>()
    /**
     * Read from the locale repository on first access only, then cached for the ViewModel's
     * lifetime.
     */
    val langCode by lazy { localeRepository.getLanguage() }
    init {
        viewModelScope.launch {
            runOnUi {
                codeMillionFlag.value =
                    featureToggles.handleFeature(FeatureFlag.SHOW_CASE_CODE_MILLION)
                referralFlag.value =
                    featureToggles.handleFeature(FeatureFlag.SHOW_CASE_REFFERAL)
                miracleFlag.value =
                    featureToggles.handleFeature(FeatureFlag.SHOW_CASE_MIRACLE)
                notificationFlag.value =
                    featureToggles.handleFeature(FeatureFlag.SHOW_CASE_NOTIFICATION)
            }
        }
    }
    fun loadCategories() {
        // Set synchronously before the task starts, so observers see Loading even if the result
        // arrives immediately.
        categoriesState.value = BaseViewState.Loading
        val task = FlowTask(
            "getAllNotificationCategories",
            flowProvider = {  interactor.execute(GetNotificationCategoriesInteractor.Params(null)) },
            onResult = { items: List<NotificationCategoryEntity> ->
                runOnUi {
                    // Zero items yields EmptyCategories instead of an empty list state; for
                    // example, three items yields NotificationCategories with those three.
                    categoriesState.value = if (items.isNotEmpty()) NotificationCategoriesVS.NotificationCategories(items) else NotificationCategoriesVS.EmptyCategories
                }
            },
            { t ->
                Timber.e(t)
                // The throwable's message may be null, and Error then carries null.
                categoriesState.value = BaseViewState.Error(t.message)
            },
            viewModelScope
        )
        taskHandler.execute(task)
    }
}
