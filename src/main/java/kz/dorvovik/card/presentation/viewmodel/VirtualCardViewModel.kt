/*
 * Drives the virtual card screen. It loads the virtual card and the dashboard cards through
 * interactors, and runs a two-step block/unblock flow in which the first call requests an OTP and
 * the second call confirms it. Results reach the UI as BaseViewState or VirtualCardVS values
 * posted to viewState, and navigation targets travel inside those states as URIs built by
 * ActionParser. The shared card property decides the direction of both steps, so it must be set
 * before blockOrUnblockCard, and it is replaced with the server's card after a confirmation.
 * FlowTask callbacks switch to the UI thread with runOnUi before they write LiveData.
 */
package kz.dorvovik.card.presentation.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kz.dorvovik.card.BuildConfig
import kz.dorvovik.card.domain.entity.DashboardCardFullDataEntity
import kz.dorvovik.card.domain.entity.VirtualCardEntity
import kz.dorvovik.card.domain.interactors.GetCardFullDataInteractor
import kz.dorvovik.card.domain.interactors.GetDashboardCardsInteractor
import kz.dorvovik.card.domain.interactors.GetVirtualCardInteractor
import kz.dorvovik.card.domain.interactors.PostCardBlockConfirmInteractor
import kz.dorvovik.card.domain.interactors.PostCardBlockInteractor
import kz.dorvovik.card.domain.interactors.PostCardUnblockConfirmInteractor
import kz.dorvovik.card.domain.interactors.PostCardUnblockInteractor
import kz.dorvovik.card.presentation.viewmodel.loadDashboardCards as loadCards
import kz.dorvovik.card.presentation.viewmodel.state.VirtualCardVS
import kz.dorvovik.card.presentation.widget.VirtualCardWidget
import kz.dorvovik.common.entities.common.OtpParamsEntity
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.common.impl.model.dashboard.DashboardCard
import kz.dorvovik.common.impl.model.dashboard.DashboardCardData
import kz.dorvovik.database.local.entity.dashboard.DashboardCacheInfo
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.presentation.task.FlowTask
import timber.log.Timber

class VirtualCardViewModel(
    val dashboardCardsInteractor: GetDashboardCardsInteractor,
    val cardFullDataInteractor: GetCardFullDataInteractor,
    private val cardBlockInteractor: PostCardBlockInteractor,
    private val cardBlockConfirmInteractor: PostCardBlockConfirmInteractor,
    val cardUnblockInteractor: PostCardUnblockInteractor,
    val cardUnblockConfirmInteractor: PostCardUnblockConfirmInteractor,
    val virtualCardInteractor: GetVirtualCardInteractor,
    val userRepository: UserRepository
) : BaseViewModel() {

    /**
     * The block/unblock and view-data flows act on this card. Its data.state picks the direction,
     * and it is overwritten with the card returned by a confirmation.
     */
    var card: DashboardCard? = null

    var virtualCardEntity: VirtualCardEntity? = null

    val inProgress = MutableLiveData<Boolean>()

    val viewState = MutableLiveData<BaseViewState>()

    val virtualCardEntries = arrayListOf<DashboardCard>()

    /**
     * Read once on first use and kept for the lifetime of this view model, so later remote config
     * fetches do not change the chosen action.
     */
    private val remoteConfigValue: Boolean by lazy {
        FirebaseRemoteConfig.getInstance().getBoolean(BuildConfig.FIREBASE_CONFIG_KEY)
    }

    private val _state = MutableLiveData<Boolean>()
    /**
     * The same MutableLiveData instance as _state, exposed under a second name.
     */
    val state = _state

    fun loadDashboardCards(fetchStrategy: DashboardCacheInfo) {
        // launch returns immediately, so the full-data load below starts without waiting for the
        // dashboard cards.
        viewModelScope.launch { loadCards(fetchStrategy) }
        loadDashboardCardsFullData()
    }

    fun emitNewVirtualCardError() {
        val newCardDisabled = remoteConfigValue
        // A true value from remote config selects NEW_VIRTUAL_CARD and false selects
        // NEW_VIRTUAL_CARD_WHY. The resulting navigation URI is carried inside the error state.
        val newCardAction = if (newCardDisabled) "NEW_VIRTUAL_CARD" else "NEW_VIRTUAL_CARD_WHY"
        viewState.value = VirtualCardVS.VirtualCardError(
            ActionParser.parseNavigationUri(Action(newCardAction, null))
        )
    }

    fun blockOrUnblockCard() {
        val cardEntity = card ?: return

        // A blocked card gets unblocked, an active or newly created one gets blocked
        val isBlocked = when (cardEntity.data.state) {
            "BLOCKED" -> true
            "ACTIVE", "CREATED" -> false
            else -> {
                // Any other state, including null, ends with an error that has no message, and no
                // request is sent.
                viewState.value = BaseViewState.Error(null)
                return
            }
        }

        // Both interactors need the uid. A missing uid ends with a message-less error before
        // Loading is shown.
        val cardUid = (card ?: return).data.uid ?: run {
            viewState.value = BaseViewState.Error(null)
            return
        }

        if (isBlocked) {
            viewState.value = BaseViewState.Loading

            // The two branches differ only in task id and interactor. A successful request returns
            // OTP parameters, which become the navigation URI for the OTP screen.
            taskHandler.execute(
                FlowTask(
                    id = "unblockCard",
                    flowProvider = { cardUnblockInteractor.execute(PostCardUnblockInteractor.Params(cardUid)) },
                    onResult = {
                        runOnUi {
                            // LiveData.setValue must run on the main thread, which is why the
                            // result is wrapped in runOnUi.
                            viewState.value = VirtualCardVS.VirtualCardBlockSuccess(blockCardOtpUri(it.otpParams))
                        }
                    },
                    onError = { runOnUi { viewState.value = BaseViewState.Error(it.message) } },
                    scope = viewModelScope
                )
            )
        } else {
            viewState.value = BaseViewState.Loading

            taskHandler.execute(
                FlowTask(
                    id = "blockCard",
                    flowProvider = { cardBlockInteractor.execute(PostCardBlockInteractor.Params(cardUid)) },
                    onResult = {
                        runOnUi {
                            viewState.value = VirtualCardVS.VirtualCardBlockSuccess(blockCardOtpUri(it.otpParams))
                        }
                    },
                    onError = { runOnUi { viewState.value = BaseViewState.Error(it.message) } },
                    scope = viewModelScope
                )
            )
        }
    }

    /**
     * This is the second step, taken after the OTP is entered. It repeats the state check from
     * blockOrUnblockCard, so card must keep the same state between the two calls or the other
     * confirmation is sent.
     */
    fun confirmBlockOrUnblockCard(otp: String) {
        val cardEntity = card ?: return

        // A blocked card confirms the unblock, an active or newly created one confirms the block
        val isBlocked = when (cardEntity.data.state) {
            "BLOCKED" -> true
            "ACTIVE", "CREATED" -> false
            else -> {
                viewState.value = BaseViewState.Error(null)
                return
            }
        }

        val cardUid = (card ?: return).data.uid ?: run {
            viewState.value = BaseViewState.Error(null)
            return
        }

        if (isBlocked) {
            Timber.d("confirmUnblockCard, cardUid = $cardUid")
            viewState.value = BaseViewState.Loading

            taskHandler.execute(
                FlowTask(
                    id = "confirmUnblockCard",
                    flowProvider = {
                        cardUnblockConfirmInteractor.execute(PostCardUnblockConfirmInteractor.Params(cardUid, otp))
                    },
                    onResult = {
                        runOnUi {
                            // The returned card is stored first, so the next blockOrUnblockCard
                            // call sees its new state.
                            card = it
                            // No full data is passed, so the widget shows no full PAN or CVV. A
                            // null result means uid, number, expiration or state is missing; in
                            // that case a pending card routes to the pending screen and anything
                            // else becomes an error.
                            val virtualCard = buildCard(it.data, null)
                            if (virtualCard != null) {
                                viewState.value = VirtualCardVS.VirtualCardSuccess(virtualCard)
                            } else if (it.data.isStatePending()) {
                                postPendingState()
                            } else {
                                viewState.value = VirtualCardVS.VirtualCardBlockUnblockError(null)
                            }
                        }
                    },
                    onError = {
                        runOnUi { viewState.value = VirtualCardVS.VirtualCardBlockUnblockError(it.message) }
                    },
                    scope = viewModelScope
                )
            )
        } else {
            viewState.value = BaseViewState.Loading

            taskHandler.execute(
                FlowTask(
                    id = "confirmBlockCard",
                    flowProvider = {
                        cardBlockConfirmInteractor.execute(PostCardBlockConfirmInteractor.Params(cardUid, otp))
                    },
                    onResult = {
                        runOnUi {
                            // Same handling as the unblock branch: store the card, then show it,
                            // route to pending, or report an error.
                            card = it
                            val virtualCard = buildCard(it.data, null)
                            if (virtualCard != null) {
                                viewState.value = VirtualCardVS.VirtualCardSuccess(virtualCard)
                            } else if (it.data.isStatePending()) {
                                postPendingState()
                            } else {
                                viewState.value = VirtualCardVS.VirtualCardBlockUnblockError(null)
                            }
                        }
                    },
                    onError = {
                        runOnUi { viewState.value = VirtualCardVS.VirtualCardBlockUnblockError(it.message) }
                    },
                    scope = viewModelScope
                )
            )
        }
    }

    /**
     * Fetches the VirtualCardEntity under the task id getVirtualCard. On failure the user is
     * offered the new-virtual-card navigation through emitNewVirtualCardError.
     */
    fun loadDashboardCardsFullData() {
        val cardAndFullDataFlowTask = FlowTask(
            id = "getVirtualCard",
            flowProvider = { virtualCardInteractor.execute(Unit) },
            onResult = { runOnUi { virtualCardEntity = it } },
            onError = { runOnUi { emitNewVirtualCardError() } },
            scope = viewModelScope
        )

        taskHandler.execute(cardAndFullDataFlowTask)
    }

    /**
     * Returns null when uid, number, expiration or state is missing. fullData is null for the
     * masked view and non-null once full card data has been fetched through onViewData.
     */
    fun buildCard(
        data: DashboardCardData,
        fullData: DashboardCardFullDataEntity?
    ): VirtualCardWidget.VirtualCard? {
        val uid = data.uid ?: return null
        val number = data.number ?: return null
        val expiration = data.expiration ?: return null
        // A missing flag defaults to true.
        val blockDisplayFullData = data.blockDisplayFullData ?: true
        val state = data.state ?: return null
        val panFull = fullData?.pan
        val cvc = fullData?.cvvText

        // The widget calls this to load full card data for cardUid. For each emission it rebuilds
        // the widget from the current card's data plus that full data, which fills fullNumber and
        // cvvInfo. If card is null or the rebuild returns null, no state is posted.
        val viewData: (String) -> Unit = { cardUid ->
            viewModelScope.launch {
                // viewModelScope runs on the main dispatcher, so viewState can be set here without
                // runOnUi.
                cardFullDataInteractor.execute(GetCardFullDataInteractor.Params(cardUid))
                    .catch { viewState.value = BaseViewState.Error(it.message) }
                    .collect { cardFullData ->
                        val currentCard = card ?: return@collect
                        // The rebuilt widget gets its own viewData callback, so the user can
                        // request the full data again.
                        buildCard(currentCard.data, cardFullData)?.let {
                            viewState.value = VirtualCardVS.VirtualCardSuccess(it)
                        }
                    }
            }
        }

        return VirtualCardWidget.VirtualCard(
            cardUid = uid, number = number, expDate = expiration,
            blockDisplayFullData = blockDisplayFullData, state = state,
            fullNumber = panFull, cvvInfo = cvc,
            onViewData = viewData, actions = data.actions.orEmpty()
        )
    }

    /**
     * Each emitted list replaces virtualCardEntries, cleared first, so the list mirrors the latest
     * emission instead of growing. Failures are posted to viewState.
     */
    private suspend fun getDashboardCards(fetchStrategy: DashboardCacheInfo) {
        dashboardCardsInteractor.execute(GetDashboardCardsInteractor.Params(fetchStrategy))
            .catch { viewState.value = BaseViewState.Error(it.message) }
            .collect { cards ->
                virtualCardEntries.clear()
                virtualCardEntries.addAll(cards)
            }
    }

    fun blockCardOtpUri(otpParams: OtpParamsEntity): Uri {
        // For example, maxFail 3 and lifeTime 60 become the strings "3" and "60" under
        // arg_max_fail and arg_otp_life_time.
        val params = hashMapOf(
            "arg_max_fail" to otpParams.maxFail.toString(),
            "arg_otp_life_time" to otpParams.lifeTime.toString()
        )
        return ActionParser.parseNavigationUri(Action("BLOCK_CARD_OTP", params))
    }

    /**
     * Called when a confirmed card comes back in a pending state and cannot be built into a
     * widget.
     */
    fun postPendingState() {
        viewState.value = VirtualCardVS.VirtualCardPending(
            ActionParser.parseNavigationUri(Action("VIRTUAL_CARD_PENDING", null))
        )
    }
}
