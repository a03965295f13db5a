/*
 * Runs a two-step card limit change and reports each step through viewState. setCardLimit requests
 * the change and, on success, publishes a parsed navigation target for an OTP screen that carries
 * the max-fail count and lifetime. confirmOtp then sends the code along with cardId, limit and
 * amount, which the screen must set beforehand.
 */
package kz.dorvovik.limits.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.limitis.domain.PostCardLimitConfirmInteractor
import kz.dorvovik.limitis.domain.PostCardLimitInteractor
import kz.dorvovik.limits.api.network.dto.Limit
import kz.dorvovik.limits.presentation.viewmodel.state.SetLimitVS
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.presentation.task.FlowTask

class SetLimitViewModel(
    private val limitInteractor: PostCardLimitInteractor,
    private val confirmInteractor: PostCardLimitConfirmInteractor
) : BaseViewModel() {

    // Set by the screen before a limit is requested or confirmed
    var cardId: String? = null

    /**
     * Only limitId is read, in confirmOtp; when this is null, 0 is sent.
     */
    var limit: Limit? = null

    /**
     * When null, confirmOtp sends a zero amount.
     */
    var amount: BigDecimal? = null

    /**
     * Each call first emits Loading, then exactly one success or error state.
     */
    val viewState = MutableLiveData<BaseViewState>()

    fun setCardLimit() {
        viewState.value = BaseViewState.Loading
        taskHandler.execute(FlowTask("setCardLimit",
            { limitInteractor.execute(PostCardLimitInteractor.Params(cardId.orEmpty())) },
            {
                // LiveData.value may only be set on the main thread, so task callbacks switch to
                // it before posting.
                runOnUi {
                    val params = it.otpParams
                    viewState.value = SetLimitVS.SetLimitSuccess(
                        ActionParser.parseNavigationUri(
                            Action(
                                "SET_LIMIT_OTP", hashMapOf(
                                    "arg_max_fail" to params.maxFail.toString(),
                                    "arg_otp_life_time" to params.lifeTime.toString()
                                )
                            )
                        )
                    )
                }
            },
            {
                runOnUi {
                    // Carries the throwable's message, which may be null.
                    viewState.value = BaseViewState.Error(it.message)
                }
            },
            viewModelScope
        ))
    }

    fun confirmOtp(otp: String) {
        viewState.value = BaseViewState.Loading
        taskHandler.execute(FlowTask("confirmOtpLimit",
            {
                confirmInteractor.execute(PostCardLimitConfirmInteractor.Params(
                    cardId.orEmpty(), otp, limit?.limitId ?: 0, amount ?: BigDecimal(0)
                ))
            },
            {
                runOnUi { viewState.value = SetLimitVS.ConfirmSetLimitSuccess(it) }
            },
            { runOnUi { viewState.value = SetLimitVS.ConfirmSetLimitError } },
            viewModelScope
        ))
    }

}
