/*
 * Loads the dashboard screen's data: a stub at construction, then balance, item and history data
 * from interactors, published through LiveData and StateFlow fields. Each started request
 * increments requestCount under the view model's monitor, and each finished one calls
 * completeRound, which posts to finishedLiveData whether the round is over and resets both
 * counters when it is. A balance load that fails under a Default cache policy is retried once with
 * ForceRefresh. Single items are reloaded through the companion's loadDashboardItem, which counts
 * the request before launching the fetch.
 */
package kz.dorvovik.dashboard.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import kz.dorvovik.dashboard.domain.entity.DashboardItemEntity
import kz.dorvovik.dashboard.domain.interactors.GetDashboardBalanceInteractor
import kz.dorvovik.dashboard.domain.interactors.GetDashboardItemInteractor
import kz.dorvovik.dashboard.domain.interactors.GetDashboardItemsInteractor
import kz.dorvovik.dashboard.domain.interactors.GetDashboardStubInteractor
import kz.dorvovik.dashboard.presentation.viewmodel.state.DashboardVS
import kz.dorvovik.dashboard.presentation.viewmodel.state.StubVS
import kz.dorvovik.database.local.entity.dashboard.DashboardCacheInfo
import kz.dorvovik.feature_analytics.RemoteConfig
import kz.dorvovik.featuretoggleapi.FeatureFlag
import kz.dorvovik.featuretoggleapi.RuntimeBehaviorInterface
import kz.dorvovik.history.domain.interactors.GetHistoryLastItemsInteractor
import kz.dorvovik.presentation.async.runOnIo
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.presentation.task.FlowTask

class DashboardViewModel(
    val dashboardStubInteractor: GetDashboardStubInteractor,
    val dashboardItemsInteractor: GetDashboardItemsInteractor,
    val dashboardItemInteractor: GetDashboardItemInteractor,
    private val dashboardBalanceInteractor: GetDashboardBalanceInteractor,
    val historyLastItemsInteractor: GetHistoryLastItemsInteractor,
    val runtimeBehavior: RuntimeBehaviorInterface
) : BaseViewModel() {

    internal var requestCount = 0

    private var completedCount = 0

    val viewStateLiveData = MutableLiveData<BaseViewState>()

    val dashboardStubLiveData = MutableLiveData<StubVS>()

    val finishedLiveData = MutableLiveData<Boolean>()

    /**
     * Starts from the flag's default value; referralPlatformStateFlow exposes this same flow as
     * read-only.
     */
    val referralPlatformFlow = MutableStateFlow(FeatureFlag.REFERRAL_PLATFORM.defaultValue)

    val referralPlatformStateFlow: StateFlow<Boolean> = referralPlatformFlow

    val hasBalanceLiveData = MutableLiveData<Boolean>()

    val itemLiveData = MutableLiveData<Any>()

    val historyLiveData = MutableLiveData<Int>()

    val selectedCardsFlow = MutableStateFlow<List<DisplayItem>>(emptyList())

    var selectedCard: DisplayItem? = null

    fun selectCard(card: DisplayItem) {
        selectedCard = card
        // Stores the card, then reloads the balance with ForceRefresh so no cached balance is
        // used.
        loadDashboardBalance(DashboardCacheInfo.ForceRefresh())
    }

    /**
     * Lazy, so the remote cache lifetime is read on first use in loadHistoryItems, not at
     * construction.
     */
    internal val cacheLifetimeMinutes = lazy { RemoteConfig.getDashboardCacheLifetime() }

    init {

        // The stub task starts as soon as the view model is built; the feature toggle is read in
        // its own coroutine.
        loadDashboardStub()

        viewModelScope.launch {
            getFeatureToggle()
        }

    }

    fun loadDashboardBalance(dashboardCacheInfo: DashboardCacheInfo) {

        synchronized(this@DashboardViewModel) { requestCount++ }

        viewModelScope.launch {
            try {
                runOnIo {

                    dashboardBalanceInteractor
                        .execute(
                            GetDashboardBalanceInteractor.Params(
                                cacheInfo = dashboardCacheInfo
                            )
                        ).collect {

                            runOnUi {
                                // LiveData's setValue must run on the main thread, hence runOnUi;
                                // postValue below may be called from the collecting thread.
                                viewStateLiveData.value = DashboardVS.DashboardBalanceSuccess(it)
                            }

                            hasBalanceLiveData.postValue(it.mobile != null)

                            // Each emission adds one request for the item load it launches and
                            // then completes one: starting from requestCount 1, the first emission
                            // leaves 2 started against 1 completed, so finishedLiveData gets false
                            // until another completeRound arrives.
                            synchronized(this@DashboardViewModel) { requestCount++ }

                            viewModelScope.launch {
                                getDashboardItems(
                                    cacheInfo = dashboardCacheInfo
                                )
                            }

                            completeRound()
                        }

                }
            } catch (e: Exception) {
                // A failed cached load is retried once with a forced refresh, which counts itself
                if (dashboardCacheInfo is DashboardCacheInfo.Default) {
                    // Cancels this call's own increment; the retried call adds it back, so the
                    // round still counts one balance request.
                    synchronized(this@DashboardViewModel) { requestCount-- }
                    return@launch loadDashboardBalance(
                        DashboardCacheInfo.ForceRefresh()
                    )
                }
                // Reached only for non-Default loads, so a Default load is retried at most once.
                runOnUi {
                    viewStateLiveData.value = BaseViewState.Error(
                        errorMessage = e.message
                    )
                    completeRound()
                }
            }
        }
    }

    fun loadHistoryItems() {
        loadDashboardBalance(
            dashboardCacheInfo = DashboardCacheInfo.Default(cacheLifetimeMinutes.value.toLong())
        )
        // Uses setValue, so loadHistoryItems must be called on the main thread.
        finishedLiveData.value = false
        viewStateLiveData.value = BaseViewState.Loading

        val getHistoryItemsTask = FlowTask(
            id = "getHistoryItems",
            flowProvider = { getHistoryItems() },
            onResult = { runOnUi { showHistoryItems(it.orEmpty()) } },
            onError = { handleHistoryError(it) },
            scope = viewModelScope
        )

        taskHandler.execute(getHistoryItemsTask)
    }


    internal fun loadDashboardStub() {
        val getDashboardStubTask = FlowTask(
            id = "loadDashboardStub",
            flowProvider = { dashboardStubInteractor.execute(Unit) },
            onResult = { loadStubEntity(it) },
            onError = { handleStubError(it) },
            scope = viewModelScope
        )
        taskHandler.execute(getDashboardStubTask)
    }

    // The round is finished once as many requests have completed as were started
    @Synchronized
    fun completeRound() {
        // Uses >= so extra completions still end the round: with requestCount 2, the first call
        // gives 1 >= 2 (false), the second 2 >= 2 (true), and both counters return to 0. A call
        // while requestCount is 0 ends the round at once.
        val isRoundCompleted = (++completedCount) >= requestCount
        finishedLiveData.postValue(isRoundCompleted)
        if(isRoundCompleted) {
            requestCount = 0
            completedCount = 0
        }
    }

    companion object {

        fun loadDashboardItem(
            viewModel: DashboardViewModel,
            entity: DashboardItemEntity,
            dashboardCacheInfo: DashboardCacheInfo
        ) {
            // Counted on the caller's thread before the launch, under the same monitor as the
            // other counter updates.
            synchronized(viewModel) { viewModel.requestCount++ }
            viewModel.viewModelScope.launch {
                viewModel.fetchDashboardItem(entity, dashboardCacheInfo)
            }
        }
    }
}
