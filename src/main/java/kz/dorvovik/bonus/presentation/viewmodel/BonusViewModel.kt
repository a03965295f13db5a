/*
 * Drives the bonus screen by turning feature flags, history pages, header, rank, limit, promo,
 * Q&A, super power and withdraw requests into values on one shared view state. Two flags are read
 * in init into LiveData fields, and loadAll reads the super power flag to decide whether to
 * request that data. loadAll starts its loads together, through taskHandler FlowTasks or through
 * launchFlow, so the order in which they finish decides which state the view sees last. Withdraw
 * is exposed as two separate calls, each reporting its own outcome.
 */
package kz.dorvovik.bonus.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kz.dorvovik.base_history.models.response.HistoryItem
import kz.dorvovik.base_history.viewmodels.BaseHistoryViewModel
import kz.dorvovik.bonus.domain.interactors.BonusLimitInteractor
import kz.dorvovik.bonus.domain.interactors.ConfirmWithdrawInteractor
import kz.dorvovik.bonus.domain.interactors.GetBonusHeaderInteractor
import kz.dorvovik.bonus.domain.interactors.GetBonusHistoryFilteredInteractor
import kz.dorvovik.bonus.domain.interactors.GetBonusHistoryInteractor
import kz.dorvovik.bonus.domain.interactors.InitWithdrawInteractor
import kz.dorvovik.bonus.domain.interactors.PromotionDataInteractor
import kz.dorvovik.bonus.presentation.viewmodel.state.BonusVS
import kz.dorvovik.common.entities.bonuses.BonusHistoryOperation
import kz.dorvovik.common.impl.sharing.LocaleRepository
import kz.dorvovik.feature_qna.data.network.dto.QnaScope
import kz.dorvovik.feature_qna.domain.GetQnaInteractor
import kz.dorvovik.featuretoggleapi.FeatureFlag
import kz.dorvovik.featuretoggleapi.RuntimeBehaviorInterface
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.presentation.task.FlowTask
import timber.log.Timber

/**
 * Bonus screen state. Besides paged history from the base class, it fans out independent loads and
 * withdraw steps, each reporting through its own BonusVS success or failure state.
 * Promo and Q&A results share one view state, so each result or error replaces the previous value,
 * and the view shows whichever load finished last.
 */
class BonusViewModel(
    interactor: GetBonusHistoryFilteredInteractor,
    val localeRepository: LocaleRepository,
    private val runtimeBehavior: RuntimeBehaviorInterface,
    internal val bonusHeaderInteractor: GetBonusHeaderInteractor,
    internal val initWithdrawInteractor: InitWithdrawInteractor,
    private val confirmWithdrawInteractor: ConfirmWithdrawInteractor,
    private val qnaInteractor: GetQnaInteractor,
    private val promotionDataInteractor: PromotionDataInteractor,
    internal val bonusHistoryInteractor: GetBonusHistoryInteractor,
    internal val bonusLimitInteractor: BonusLimitInteractor
) : BaseHistoryViewModel<BonusHistoryOperation>(interactor) {

    /**
     * Written in init from the SUPER_POWER flag; it stays null until that coroutine has run, and
     * loadAll treats null as off.
     */
    val superPowerState = MutableLiveData<Boolean>()
    /**
     * Written in init from the BONUS_TYPE_CLICK_AVAILABLE flag; nothing in this class reads it, so
     * it is only for observers.
     */
    val bonusClickAvailable = MutableLiveData<Boolean>()

    /**
     * Only resets the view state to HistoryInit; no request is started here.
     */
    override fun reload() {
        viewState.value = BonusVS.HistoryInit
    }

    /**
     * The map keeps insertion order, so the view receives groups in the order the base class
     * inserted them.
     */
    override fun onItemsLoaded(map: LinkedHashMap<Int, MutableList<HistoryItem>>) {
        viewState.value = BonusVS.GetHistoryItemsSuccess(map)
    }

    /**
     * The flags are read inside a launched coroutine, so both fields may still be null when the
     * constructor returns.
     */
    init {
        viewModelScope.launch {
            runOnUi {
                superPowerState.value = runtimeBehavior.handleFeature(FeatureFlag.SUPER_POWER)
                bonusClickAvailable.value = runtimeBehavior.handleFeature(FeatureFlag.BONUS_TYPE_CLICK_AVAILABLE)
            }
        }
    }

    /**
     * Unlike initWithdraw, no Loading state is posted first; success and failure each map to a
     * fixed state, and the result value and the error are dropped.
     */
    fun confirmWithdraw() {
        taskHandler.execute(
            FlowTask(
                id = "confirmWithdraw",
                flowProvider = { confirmWithdrawInteractor.execute(Unit) },
                onResult = {
                    runOnUi {
                        viewState.value = BonusVS.WithdrawConfirmSuccess
                    }
                },
                onError = {
                    runOnUi {
                        viewState.value = BonusVS.WithdrawConfirmFailed
                    }
                },
                scope = viewModelScope
            )
        )
    }

    fun initWithdraw() {
        // Loading is set synchronously before the task starts, so the view switches at once.
        viewState.value = BaseViewState.Loading
        taskHandler.execute(
            FlowTask(
                id = "initWithdraw",
                flowProvider = { initWithdrawFlow() },
                onResult = { onWithdrawInit(it) },
                onError = { onWithdrawInitError(it) },
                scope = viewModelScope
            )
        )
    }

    fun loadAll() {
        // DataLoading is set once; every load below later overwrites it, and the last one to
        // finish wins.
        viewState.value = BonusVS.DataLoading
        taskHandler.execute(
            FlowTask(
                id = "loadHeader",
                flowProvider = { loadHeaderFlow() },
                onResult = onHeaderLoaded(),
                onError = onHeaderError(),
                scope = viewModelScope
            )
        )
        // loadBonusRank(), onBonusRankLoaded() and onBonusRankError() run now, when loadAll runs,
        // and their return values become the provider and callbacks; loadHeaderFlow, by contrast,
        // is only called from inside its lambda.
        taskHandler.execute(
            FlowTask(
                id = "loadBonusRank",
                flowProvider = loadBonusRank(),
                onResult = onBonusRankLoaded(),
                onError = onBonusRankError(),
                scope = viewModelScope
            )
        )
        // Q&A and promo bypass taskHandler and run as plain coroutines through launchFlow.
        loadQna()
        loadPromo()
        // A false or still-null flag skips the request, so calling loadAll before init has set the
        // flag leaves super power data unloaded.
        if (superPowerState.value == true) {
            taskHandler.execute(
                FlowTask(
                    id = "getSuperPowerInfo",
                    flowProvider = { bonusHeaderInteractor.getSuperPowerInfo() },
                    onResult = {
                        runOnUi {
                            viewState.value = BonusVS.SuperPowerSuccess(it)
                        }
                    },
                    onError = { onSuperPowerError(it) },
                    scope = viewModelScope
                )
            )
        }
        // Same pattern as the rank task: loadHistoryItems(), onHistoryLoaded() and
        // onHistoryError() are invoked immediately.
        taskHandler.execute(
            FlowTask(
                id = "loadHistory",
                flowProvider = loadHistoryItems(),
                onResult = onHistoryLoaded(),
                onError = onHistoryError(),
                scope = viewModelScope
            )
        )
        taskHandler.execute(
            FlowTask(
                id = "loadBonusLimit",
                flowProvider = { loadBonusLimitFlow() },
                onResult = { onBonusLimit(it) },
                onError = { onBonusLimitError(it) },
                scope = viewModelScope
            )
        )
    }

    // Collects the promo flow; results and errors are posted to the view state on the UI thread.
    private fun loadPromo() {
        launchFlow(
            request = { promotionDataInteractor.getDataV2() },
            onSuccess = { promos ->
                runOnUi { viewState.value = BonusVS.PromoLoadedSuccess(promos) }
            },
            onError = { error ->
                runOnUi { viewState.value = BaseViewState.Error(error.message) }
            }
        )
    }

    private fun loadQna() {
        // Unlike loadPromo, the error is also logged through Timber before the state changes.
        launchFlow(
            request = { qnaInteractor.execute(QnaScope.BONUS) },
            onSuccess = { response ->
                runOnUi { viewState.value = BonusVS.QnaSuccess(response) }
            },
            onError = { error ->
                Timber.e(error)
                runOnUi { viewState.value = BaseViewState.Error(error.message) }
            }
        )
    }

    // Collects the requested flow in viewModelScope and hands each value, or the failure, on.
    private fun <T> launchFlow(
        request: () -> Flow<T>,
        onSuccess: suspend (T) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        viewModelScope.launch {
            try {
                // collect suspends until the flow completes and calls onSuccess for every emitted
                // value, so a flow that emits several times replaces the state each time.
                request().collect { onSuccess(it) }
            } catch (e: Exception) {
                // Only Exception subclasses are caught; an exception thrown inside onSuccess lands
                // here too and is reported through onError.
                onError(e)
            }
        }
    }
}
