/*
 * Drives linking and unlinking a balance in two stages: a request call that yields OTP parameters,
 * then a confirm call that submits the code the user entered. Each action sets state to Loading,
 * runs a named FlowTask through the inherited taskHandler on viewModelScope, and writes the
 * outcome back to state on the UI thread, either as a success view state or as an Error carrying
 * the exception message. buildOtpUri turns request results into a navigation Uri for the OTP page,
 * and it reads pageFrom at that moment, so pageFrom should be set before a request finishes.
 * justAttachBalance tries a direct attach first and starts the OTP request path only when that
 * emits false.
 */
package kz.dorvovik.attachbalance.presentation.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kz.dorvovik.attachbalance.domain.interactors.ConfirmAttachBalanceInteractor
import kz.dorvovik.attachbalance.domain.interactors.ConfirmDetachBalanceInteractor
import kz.dorvovik.attachbalance.domain.interactors.RequestAttachBalanceInteractor
import kz.dorvovik.attachbalance.domain.interactors.RequestDetachBalanceInteractor
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.common.impl.model.common.ConfirmRequest
import kz.dorvovik.common.impl.model.common.OtpParams
import kz.dorvovik.otp.data.api.OtpResponse
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.presentation.task.FlowTask

/**
 * Each interactor is used only to reach its repository property, whose methods are called
 * directly.
 */
class AttachBalanceViewModel(
    val requestAttachInteractor: RequestAttachBalanceInteractor,
    val requestDetachInteractor: RequestDetachBalanceInteractor,
    val confirmAttachInteractor: ConfirmAttachBalanceInteractor,
    val confirmDetachInteractor: ConfirmDetachBalanceInteractor
) : BaseViewModel() {

    /**
     * All actions report through this one LiveData, and each writes Loading before its task
     * starts.
     */
    val state = MutableLiveData<BaseViewState>()

    /**
     * Passed to the OTP page as arg_page_from, and stays null if never assigned.
     */
    var pageFrom: String? = null

    /**
     * Example: if the repository flow emits true, state goes Loading then
     * ConfirmAttachBalanceSuccess; if it emits false, requestAttachBalance runs and state goes
     * Loading again before RequestAttachBalanceSuccess.
     */
    fun justAttachBalance() {
        state.value = BaseViewState.Loading
        taskHandler.execute(FlowTask(
            "justAttachBalance",
            flowProvider = {
                requestAttachInteractor.repository.justAttachBalance() as Flow<Boolean>
            },
            onResult = {
                runOnUi {
                    // Attached without OTP; otherwise fall back to requesting an OTP
                    if (it) {
                        state.value = AttachBalanceVS.ConfirmAttachBalanceSuccess.instance
                    } else {
                        // Called inside runOnUi because requestAttachBalance writes state.value,
                        // which LiveData allows only on the main thread.
                        requestAttachBalance()
                    }
                }
            },
            onError = {
                runOnUi {
                    // Throwable.message can be null, so the Error may carry no text.
                    state.value = BaseViewState.Error(it.message)
                }
            },
            scope = viewModelScope
        ))
    }

    /**
     * On success, the emitted OtpResponse's otpParams become an attach-mode OTP Uri for the
     * observer to navigate to.
     */
    fun requestAttachBalance() {
        state.value = BaseViewState.Loading
        taskHandler.execute(FlowTask<OtpResponse>(
            "requestAttachBalance",
            flowProvider = {
                requestAttachInteractor.repository.requestAttachBalance() as Flow<OtpResponse>
            },
            onResult = {
                runOnUi {
                    // The true flag makes buildOtpUri set otp_mode_attach.
                    state.value = AttachBalanceVS.RequestAttachBalanceSuccess(buildOtpUri(it.otpParams, true))
                }
            },
            onError = {
                runOnUi {
                    state.value = BaseViewState.Error(it.message)
                }
            },
            scope = viewModelScope
        ))
    }

    /**
     * Follows the same steps as requestAttachBalance, but builds the Uri in detach mode.
     */
    fun requestDetachBalance() {
        state.value = BaseViewState.Loading
        taskHandler.execute(FlowTask<OtpResponse>(
            "requestDetachBalance",
            flowProvider = {
                requestDetachInteractor.repository.requestDetachBalance() as Flow<OtpResponse>
            },
            onResult = {
                runOnUi {
                    state.value = AttachBalanceVS.RequestDetachBalanceSuccess(buildOtpUri(it.otpParams, false))
                }
            },
            onError = {
                runOnUi {
                    state.value = BaseViewState.Error(it.message)
                }
            },
            scope = viewModelScope
        ))
    }

    /**
     * Example: maxFail 3, lifeTime 60 and isAttach false give arg_max_fail=3, arg_otp_life_time=60
     * and arg_otp_mode=otp_mode_detach, plus arg_page_from taken from pageFrom, all for page
     * ATTACH_BALANCE_OTP.
     */
    fun buildOtpUri(otpParams: OtpParams, isAttach: Boolean) : Uri {
        val paramsMap = mapOf(
            "arg_max_fail" to otpParams.maxFail.toString(),
            "arg_otp_life_time" to "${otpParams.lifeTime}",
            "arg_otp_mode" to if (isAttach) {
                "otp_mode_attach"
            } else {
                "otp_mode_detach"
            },
            "arg_page_from" to pageFrom
        )
        return ActionParser.parseNavigationUri(Action(
            page = "ATTACH_BALANCE_OTP",
            params = paramsMap as Map<String, String>
        ))
    }

    /**
     * Sends the user's OTP wrapped in ConfirmRequest; the emitted value is not read, and its
     * arrival alone sets the success state.
     */
    fun confirmAttachBalance(otp: String) {
        state.value = BaseViewState.Loading
        taskHandler.execute(FlowTask("confirmAttachBalance",
            flowProvider = {
                confirmAttachInteractor.repository.confirmAttachBalance(
                    ConfirmRequest(
                        otp
                    )
                )
            },
            onResult = {
                runOnUi {
                    state.value = AttachBalanceVS
                        .ConfirmAttachBalanceSuccess.instance
                }
            },
            onError = {
                runOnUi {
                    state.value = BaseViewState.Error(it.message)
                }
            },
            scope = viewModelScope
        ))
    }

    /**
     * The OTP goes into ConfirmDetachBalanceInteractor.Params and is read back as its otp field,
     * and only that value reaches ConfirmRequest.
     */
    fun confirmDetachBalance(otp: String) {
        state.value = BaseViewState.Loading
        taskHandler.execute(FlowTask("confirmDetachBalance",
            flowProvider = {
                confirmDetachInteractor.repository.confirmDetachBalance(
                    ConfirmRequest(
                        ConfirmDetachBalanceInteractor.Params(
                            otp
                        ).otp
                    )
                )
            },
            onResult = {
                runOnUi {
                    state.value = AttachBalanceVS
                        .ConfirmAttachBalanceSuccess.instance
                }
            },
            onError = {
                runOnUi {
                    state.value = BaseViewState.Error(it.message)
                }
            },
            scope = viewModelScope
        ))
    }

}
