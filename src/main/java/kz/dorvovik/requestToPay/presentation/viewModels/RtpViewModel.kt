/*
 * Drives the request-to-pay screens: each public method hands a FlowTask to the inherited
 * taskHandler, which runs one interactor call in viewModelScope and reports back through onResult
 * or onError. Most methods first mark their state as Loading. Results go out on two channels.
 * History, reject, agree and balance outcomes land in the mutableState StateFlow as compose
 * states, while OTP resend and confirmation use the viewState LiveData. Because the compose calls
 * share one MutableStateFlow, it holds whatever the most recently finished task wrote, and most
 * callbacks write through runOnUi.
 */
package kz.dorvovik.requestToPay.presentation.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kz.dorvovik.baseCommon.commoncompose.BaseComposeState
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.presentation.task.FlowTask
import kz.dorvovik.requestToPay.data.api.network.dto.request.history.TransactionConfirmRequest
import kz.dorvovik.requestToPay.data.api.network.dto.request.history.TransactionRequest
import kz.dorvovik.requestToPay.domain.interactor.RequestToPayInteractor
import kz.dorvovik.requestToPay.presentation.state.RtpTransactionComposeState
import kz.dorvovik.requestToPay.presentation.state.RtpTransactionState
import kz.dorvovik.transfers.domain.interactors.GetBalanceInteractor

/**
 * Both interactors come in through the constructor; getBalanceInteractor serves only getBalance,
 * and every other call goes through requestToPayInteractor.
 */
class RtpViewModel(
    private val getBalanceInteractor: GetBalanceInteractor,
    private val requestToPayInteractor: RequestToPayInteractor
) : BaseViewModel() {

    /**
     * Starts as Empty so collectors see a defined value before any load; Loading, Error and the
     * RtpTransactionComposeState successes replace it later.
     */
    internal val mutableState = MutableStateFlow<BaseComposeState>(BaseComposeState.Empty)

    /**
     * A read-only view; besides this class, only the main screen resets mutableState to Empty.
     */
    val state: StateFlow<BaseComposeState> = mutableState.asStateFlow()

    /**
     * A separate LiveData channel with no initial value: resendOtp and confirmTransaction write
     * Loading here instead of to mutableState, and their outcomes arrive as RtpTransactionState
     * values.
     */
    val viewState = MutableLiveData<BaseViewState>()

    fun loadPayeeHistory() {
        // Set synchronously before the task is queued, so the screen shows loading before the flow
        // emits anything.
        mutableState.value = BaseComposeState.Loading

        taskHandler.execute(
            FlowTask(
                id = "loadPayeeHistory",
                flowProvider = {
                    requestToPayInteractor.getPayeeHistory()
                },
                onResult = { payees ->
                    runOnUi {
                        // Each emission of the flow replaces the state with a new success object
                        // wrapping the payee list.
                        mutableState.value = RtpTransactionComposeState.PayeeHistorySuccess(payees)
                    }
                },
                onError = { e ->
                    runOnUi { mutableState.value = BaseComposeState.Error(e.message) }
                },
                scope = viewModelScope
            )
        )
    }

    /**
     * Mirrors loadPayeeHistory step for step, differing only in the interactor call and the
     * success type.
     */
    fun loadPayerHistory() {
        mutableState.value = BaseComposeState.Loading

        taskHandler.execute(
            FlowTask(
                id = "loadPayerHistory",
                flowProvider = {
                    requestToPayInteractor.getPayerHistory()
                },
                onResult = { payers ->
                    runOnUi {
                        // Overwrites whatever another task left in mutableState, including a payee
                        // history result.
                        mutableState.value = RtpTransactionComposeState.PayerHistorySuccess(payers)
                    }
                },
                onError = { e ->
                    runOnUi { mutableState.value = BaseComposeState.Error(e.message) }
                },
                scope = viewModelScope
            )
        )
    }

    /**
     * Sends the same interactor request that agreeTransaction sends, but reports on viewState, so
     * success becomes ResendOTP rather than AgreeTransactionSuccess.
     */
    fun resendOtp(transactionRequest: TransactionRequest) {
        viewState.value = BaseViewState.Loading
        taskHandler.execute(
            FlowTask(
                id = "resendOtp",
                flowProvider = {
                    requestToPayInteractor.sendTransactionRequest(transactionRequest)
                },
                onResult = {
                    runOnUi { viewState.value = RtpTransactionState.ResendOTP }
                },
                onError = { error ->
                    runOnUi { viewState.value = BaseViewState.Error(error.message) }
                },
                scope = viewModelScope
            )
        )
    }

    /**
     * Reports on mutableState, like agreeTransaction, so a screen showing the compose state sees
     * the rejection's Loading and its outcome.
     */
    fun rejectTransaction(transactionRequest: TransactionRequest) {
        mutableState.value = BaseComposeState.Loading
        taskHandler.execute(
            FlowTask(
                id = "rejectTransaction",
                flowProvider = {
                    requestToPayInteractor.rejectTransaction(transactionRequest)

                },
                onResult = {
                    mutableState.value = RtpTransactionComposeState.RejectTransactionSuccess
                },
                onError = { e ->
                    runOnUi {
                        mutableState.value = BaseComposeState.Error(e.message)
                    }
                },
                scope = viewModelScope
            )
        )
    }

    /**
     * Takes a TransactionConfirmRequest rather than a TransactionRequest, and both its success and
     * its failure land on viewState.
     */
    fun confirmTransaction(transactionRequest: TransactionConfirmRequest) {
        viewState.value = BaseViewState.Loading
        taskHandler.execute(
            FlowTask(
                id = "confirmTransaction",
                flowProvider = {
                    requestToPayInteractor.confirmTransaction(transactionRequest)
                },
                onResult = {
                    runOnUi {
                        // Written only on success; the onError branch below replaces Loading with
                        // IncorrectOTP instead of an Error carrying the message.
                        viewState.value = RtpTransactionState.ConfirmPaymentSuccess
                    }
                },
                onError = {
                    // Any failure is shown as a wrong OTP
                    runOnUi {
                        viewState.value = RtpTransactionState.IncorrectOTP
                    }

                },
                scope = viewModelScope
            )
        )
    }

    /**
     * On success the compose state becomes AgreeTransactionSuccess; on failure it becomes Error
     * carrying the exception message.
     */
    fun agreeTransaction(transactionRequest: TransactionRequest) {
        mutableState.value = BaseComposeState.Loading
        taskHandler.execute(
            FlowTask(
                id = "agreeTransaction",
                flowProvider = {
                    requestToPayInteractor.sendTransactionRequest(
                        transactionRequest
                    )
                },
                onResult = {
                    runOnUi { mutableState.value = RtpTransactionComposeState.AgreeTransactionSuccess }
                },
                onError = { error ->
                    runOnUi {
                        mutableState.value = BaseComposeState.Error(error.message)
                    }
                },
                scope = viewModelScope
            )
        )
    }

    /**
     * Emits no Loading first, so the state already shown stays visible until the balance arrives
     * and replaces it.
     */
    fun getBalance() {
        taskHandler.execute(
            FlowTask(
                id = "getBalance",
                flowProvider = { getBalanceInteractor.execute(Unit) },
                onResult = { entity ->
                    runOnUi {
                        // Replaces any history or transaction success held in mutableState with
                        // the balance entity.
                        mutableState.value = RtpTransactionComposeState.BalanceSuccess(entity)
                    }
                },
                onError = { error ->
                    runOnUi {
                        // A balance failure shows as the same Error state as the other compose
                        // calls, carrying the exception message.
                        mutableState.value = BaseComposeState.Error(error.message)
                    }
                },
                scope = viewModelScope
            )
        )
    }

}
