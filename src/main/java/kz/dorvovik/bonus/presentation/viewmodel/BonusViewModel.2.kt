package kz.dorvovik.bonus.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Date
import kotlinx.coroutines.launch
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
import kz.dorvovik.feature_qna.domain.GetQnaInteractor
import kz.dorvovik.featuretoggleapi.FeatureFlag
import kz.dorvovik.featuretoggleapi.RuntimeBehaviorInterface
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.presentation.task.FlowTask

/**
 * Bonus screen state. Besides paged history from the base class, it fans out independent loads and
 * withdraw steps, each reporting through its own BonusVS success or failure state.
 */
class BonusViewModel(
    interactor: GetBonusHistoryFilteredInteractor,
    private val localeRepository: LocaleRepository,
    private val runtimeBehavior: RuntimeBehaviorInterface,
    private val bonusHeaderInteractor: GetBonusHeaderInteractor,
    private val initWithdrawInteractor: InitWithdrawInteractor,
    private val confirmWithdrawInteractor: ConfirmWithdrawInteractor,
    private val qnaInteractor: GetQnaInteractor,
    private val promotionDataInteractor: PromotionDataInteractor,
    private val bonusHistoryInteractor: GetBonusHistoryInteractor,
    private val bonusLimitInteractor: BonusLimitInteractor
) : BaseHistoryViewModel<BonusHistoryOperation>(interactor) {

    /**
     * Set once in init from the feature flags; loadAll reads superPowerState to decide whether to
     * fetch super power info.
     */
    val superPowerState = MutableLiveData<Boolean>()
    val bonusClickAvailable = MutableLiveData<Boolean>()

    override fun reload() {
        viewState.value = BonusVS.HistoryInit
    }

    /**
     * The LinkedHashMap keeps the date groups in the order the loader inserted them, so the screen
     * receives them already ordered.
     */
    override fun onItemsLoaded(items: LinkedHashMap<Date, List<BonusHistoryOperation>>) {
        viewState.value = BonusVS.GetHistoryItemsSuccess(items)
    }

    /**
     * Both flags are assigned inside runOnUi because MutableLiveData.value may only be set on the
     * main thread.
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
     * Unlike initWithdraw, no Loading state is pushed first, so the screen keeps its current state
     * until the confirm result arrives.
     */
    fun confirmWithdraw() {
        taskHandler.submit(
            FlowTask(
                tag = "confirmWithdraw",
                flow = { confirmWithdrawInteractor.execute() },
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

    /**
     * Loading is set synchronously before submitting, so the screen shows progress before the
     * session result or failure arrives.
     */
    fun initWithdraw() {
        viewState.value = BaseViewState.Loading
        taskHandler.submit(
            FlowTask(
                tag = "initWithdraw",
                flow = { initWithdrawInteractor.execute() },
                onResult = {
                    runOnUi {
                        viewState.value = BonusVS.WithdrawSessionReady(it)
                    }
                },
                onError = {
                    runOnUi {
                        viewState.value = BonusVS.WithdrawInitFailed
                    }
                },
                scope = viewModelScope
            )
        )
    }

    /**
     * Each request below succeeds or fails on its own and writes to the shared viewState. States
     * arrive in completion order, not submission order, and one failed block does not cancel the
     * others.
     */
    fun loadAll() {
        viewState.value = BonusVS.DataLoading
        taskHandler.submit(
            FlowTask(
                tag = "loadHeader",
                flow = { bonusHeaderInteractor.execute() },
                onResult = { header ->
                    runOnUi {
                        viewState.value = BonusVS.HeadDataSuccess(
                            data = header.data,
                            rates = header.rates
                        )
                    }
                },
                onError = {
                    runOnUi {
                        viewState.value = BonusVS.HeadDataFailed
                    }
                },
                scope = viewModelScope
            )
        )
        taskHandler.submit(
            FlowTask(
                tag = "loadBonusRank",
                flow = { bonusHeaderInteractor.getBonusRank() },
                onResult = {
                    runOnUi { viewState.value = BonusVS.BonusRankSuccess(it) }
                },
                onError = { runOnUi { viewState.value = BonusVS.BonusRankFailed } },
                scope = viewModelScope
            )
        )
        taskHandler.submit(
            FlowTask(
                tag = "qna_bonus",
                flow = { qnaInteractor.execute() },
                onResult = { items ->
                    items.groupBy { it.category ?: "" }.apply {
                        // groupBy puts entries with a null category under the "" key and keeps
                        // categories in first-seen order.
                        runOnUi { viewState.value = BonusVS.QnaSuccess(this) }
                    }
                },
                onError = { runOnUi { viewState.value = BonusVS.QnaFailed } },
                scope = viewModelScope
            )
        )
        taskHandler.submit(
            FlowTask(
                tag = "loadPromo",
                flow = { promotionDataInteractor.execute() },
                onResult = {
                    runOnUi { viewState.value = BonusVS.PromoSuccess(it) }
                },
                onError = { runOnUi { viewState.value = BonusVS.PromoFailed } },
                scope = viewModelScope
            )
        )
        // Only a stored true triggers the request. While the value is still null, for example
        // before init's coroutine has run, this block is skipped.
        if (superPowerState.value == true) {
            taskHandler.submit(
                FlowTask(
                    tag = "getSuperPowerInfo",
                    flow = { bonusHeaderInteractor.getSuperPowerInfo() },
                    onResult = {
                        runOnUi {
                            viewState.value = BonusVS.SuperPowerSuccess(it)
                        }
                    },
                    onError = {
                        runOnUi {
                            viewState.value = BonusVS.SuperPowerFailed
                        }
                    },
                    scope = viewModelScope
                )
            )
        }
        taskHandler.submit(
            FlowTask(
                tag = "loadHistory",
                flow = { bonusHistoryInteractor.execute() },
                onResult = {
                    runOnUi { viewState.value = BonusVS.RecentHistorySuccess(it) }
                },
                onError = { runOnUi { viewState.value = BonusVS.RecentHistoryFailed } },
                scope = viewModelScope
            )
        )
        taskHandler.submit(
            FlowTask(
                tag = "loadBonusLimit",
                flow = { bonusLimitInteractor.execute() },
                onResult = { runOnUi { viewState.value = BonusVS.BonusLimitSuccess(it) } },
                onError = { runOnUi { viewState.value = BonusVS.BonusLimitFailed } },
                scope = viewModelScope
            )
        )
    }

}
