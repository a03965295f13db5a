/*
 * Runs a top-up screen. On creation it reads two feature toggles and loads limits. Payments, bank
 * lists, Q&A and balance detaching are started as tasks, and their results land in LiveData fields
 * the UI observes. Most outcomes go to state as BaseViewState values, while bank loading reports
 * through thirdPartyBanks. pay() picks its path from selectedMethod, and for saved cards passes
 * the created payment to check3ds, which opens a 3DS screen or reports a failure.
 */
package kz.dorvovik.topup.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kz.dorvovik.attachbalance.domain.interactors.RequestDetachBalanceInteractor
import kz.dorvovik.card.domain.entity.DashboardCardFullDataEntity
import kz.dorvovik.card.domain.interactors.GetCardFullDataInteractor
import kz.dorvovik.dashboard.domain.interactors.GetDashboardBalanceInteractor
import kz.dorvovik.feature_qna.domain.GetQnaInteractor
import kz.dorvovik.featuretoggleapi.FeatureFlag
import kz.dorvovik.featuretoggleapi.RuntimeBehaviorInterface
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.presentation.async.runOnIo
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.presentation.task.FlowTask
import kz.dorvovik.topup.domain.entity.CreateTopupPaymentEntity
import kz.dorvovik.topup.domain.entity.GetCardsEntity
import kz.dorvovik.topup.domain.interactors.CreateSavedPaymentInteractor
import kz.dorvovik.topup.domain.interactors.CreateTopupPaymentInteractor
import kz.dorvovik.topup.domain.interactors.GetLimitsInteractor
import kz.dorvovik.topup.domain.interactors.GetLocalCardUidInteractor
import kz.dorvovik.topup.domain.interactors.GetThirtyPartyBankInteractor
import kz.dorvovik.topup.presentation.viewmodel.viewstate.TopupVS
import timber.log.Timber

class TopupViewModel(
    val getLimits: GetLimitsInteractor,
    val createTopupPayment: CreateTopupPaymentInteractor,
    val requestDetachBalance: RequestDetachBalanceInteractor,
    val qna: GetQnaInteractor,
    val dashboardBalance: GetDashboardBalanceInteractor,
    val thirtyPartyBank: GetThirtyPartyBankInteractor,
    val localCardUid: GetLocalCardUidInteractor,
    val cardFullDataInteractor: GetCardFullDataInteractor,
    val featureToggles: RuntimeBehaviorInterface,
    val userRepository: UserRepository,
    val createSavedPayment: CreateSavedPaymentInteractor,
) : BaseViewModel() {
    /**
     * Shared screen state for limits, loading, payment outcomes, 3DS screens and the method
     * chooser, so each new value replaces the previous one whatever action produced it.
     */
    val state = MutableLiveData<BaseViewState>()
    val thirdPartyBanks = MutableLiveData<BaseViewState>()
    val detachState = MutableLiveData<BaseViewState>()
    val cards = MutableLiveData<GetCardsEntity>()
    /**
     * Stays null until the init block sets it; while null, pay() does nothing for a manual card,
     * not even showing Loading.
     */
    val threeDsV2Enabled = MutableLiveData<Boolean>()
    val cardHolderNameEnabled = MutableLiveData<Boolean>()
    /**
     * Starts as ChooseCard, so a pay() call before any selection falls to the else branch and
     * opens the method chooser.
     */
    val selectedMethod = MutableLiveData<SourcePaymentMethod>(SourcePaymentMethod.ChooseCard())

    var cardFullData: DashboardCardFullDataEntity? = null
    /**
     * pay() copies this into a local val, so a payment already started keeps the amount from the
     * moment of the call even if this field changes later.
     */
    var amount: BigDecimal = BigDecimal.ZERO

    init {
        // The toggles are written inside a launched coroutine while refresh() is called right
        // after launch returns, so the limits request does not wait for them.
        viewModelScope.launch {
            runOnUi {
                cardHolderNameEnabled.value = featureToggles.handleFeature(
                    FeatureFlag.CARD_HOLDER_NAME,
                )
                threeDsV2Enabled.value = featureToggles.handleFeature(FeatureFlag.TOPUP_3DS_V2)
            }
        }
        refresh()
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the cached card data together with the ViewModel.
        cardFullData = null
    }

    fun getQna() {
        // Loading is set before the coroutine starts, so the UI shows progress even if QnaLoader
        // suspends first.
        state.value = BaseViewState.Loading
        viewModelScope.launch {
            QnaLoader(this@TopupViewModel)()
        }
    }

    fun loadThirdPartyBanks() {
        // Bank loading reports on its own LiveData, so it does not replace the main state; on
        // error the lambda below only logs and leaves thirdPartyBanks as it is.
        thirdPartyBanks.value = TopupVS.LoadThirdPartyBanks
        taskHandler.execute(
            FlowTask(
                "launchGetThirtyBanks",
                { BanksFlowProvider(this)() },
                { banks -> BanksLoadedHandler(this)(banks) },
                { error -> Timber.e(error) },
                viewModelScope,
            ),
        )
    }

    fun pay() {
        val selected = selectedMethod.value
        when (selected) {
            is SourcePaymentMethod.ManualCard -> {
                // Shadows the field with a snapshot taken now, which the lambdas below capture.
                val amount = amount
                // The early return comes before Loading, so a missing toggle leaves the screen
                // unchanged.
                val is3DsV2 = threeDsV2Enabled.value ?: return
                state.value = BaseViewState.Loading
                // The fields are read once here, and all three task lambdas use this same
                // reference.
                val fields = selected.fields
                taskHandler.execute(
                    FlowTask(
                        "launchManualPayment",
                        { manualPaymentFlow(fields!!, amount, is3DsV2, this) },
                        { entity -> manualPaymentCollector(fields!!, this, amount, entity) },
                        { manualPaymentFailure(fields!!, this) },
                        viewModelScope,
                    ),
                )
            }
            is SourcePaymentMethod.SavedCard -> {
                val amount = amount
                // Saved-card results go through check3ds with isSavedCard true; a failed flow goes
                // straight to PaymentFailure.
                state.value = BaseViewState.Loading
                val card = selected.card
                taskHandler.execute(
                    FlowTask(
                        "launchSavedPayment",
                        { savedPaymentFlow(card!!, amount, this) },
                        { entity -> check3ds(amount, entity, true) },
                        { state.value = TopupVS.PaymentFailure },
                        viewModelScope,
                    ),
                )
            }
            else -> {
                // Example: with cards not yet loaded, cards.value is null and the chooser opens
                // with an empty list.
                state.value = TopupVS.OpenMethod(cards.value?.cards.orEmpty())
            }
        }
    }

    // Saved-card payments open the regular 3DS screen, manual-card payments the manual one.
    suspend fun check3ds(
        amount: BigDecimal,
        entity: CreateTopupPaymentEntity,
        isSavedCard: Boolean,
    ) {
        try {
            runOnIo {
                // A null cnp means no 3DS data came back, which the when below turns into
                // PaymentFailure.
                val chave = entity.cnp
                runOnUi {
                    when {
                        chave != null -> {
                            if (isSavedCard) {
                                state.value = TopupVS.Open3DSecure(
                                    chave.acsUrl, chave.paReq, amount,
                                    chave.md, chave.pareqData, chave.termUrl,
                                )
                            } else {
                                state.value = TopupVS.Open3DSecureManual(
                                    chave.acsUrl,
                                    chave.paReq,
                                    amount,
                                    chave.md,
                                    chave.pareqData,
                                    chave.termUrl,
                                )
                            }
                        }

                        else -> {
                            state.value = TopupVS.PaymentFailure
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from reading the entity or switching threads is logged and shown as a
            // payment failure, so Loading does not stay on screen.
            Timber.e(e)
            runOnUi { state.value = TopupVS.PaymentFailure }
        }
    }

    fun refresh() {
        // On success the Loading value is replaced by LimitsLoaded with the flow's result.
        state.value = BaseViewState.Loading
        // On error the failure is logged and shown, so the spinner stops.
        taskHandler.execute(
            FlowTask(
                "refresh_1",
                { refreshLimitsFlow(this) },
                { limits -> state.value = TopupVS.LimitsLoaded(limits) },
                { error -> Timber.e(error); handleRefreshError(error) },
                viewModelScope,
            ),
        )
    }

    fun requestDetachBalance() {
        // Progress for detaching is shown on state, not on detachState.
        state.value = BaseViewState.Loading
        // Success moves state to DetachBalanceSuccess; on error the failure is logged and shown.
        taskHandler.execute(
            FlowTask(
                "launchDetachBalance",
                { detachBalanceFlow() },
                { response -> onDetachBalanceOtp(response) },
                { error -> Timber.e(error); onDetachBalanceError(error) },
                viewModelScope,
            ),
        )
    }
}
