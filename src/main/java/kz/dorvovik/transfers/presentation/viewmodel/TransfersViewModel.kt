/*
 * Drives a money-transfer screen through one shared viewState LiveData: loading the balance and
 * limits, creating a transfer, confirming it with an OTP and repeating the create request to
 * resend the OTP. Each action first sets Loading, runs its interactor flow inside runOnIo, and
 * posts every emitted result to the UI through runOnUi. Any exception in an action is logged with
 * Timber and turned into an error state for that action. limits starts with defaults so
 * isSumInLimits can answer before getAccountsAndLimits finishes, and reset clears viewState
 * between transfers.
 */
package kz.dorvovik.transfers.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import kz.dorvovik.network.remote.network.HttpException
import kz.dorvovik.presentation.async.runOnIo
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.topup.domain.entity.GetLimitsEntity
import kz.dorvovik.transfers.domain.entity.GetBalanceEntity
import kz.dorvovik.transfers.domain.interactors.CheckLimitsInteractor
import kz.dorvovik.transfers.domain.interactors.ConfirmTransferInteractor
import kz.dorvovik.transfers.domain.interactors.CreateTransferInteractor
import kz.dorvovik.transfers.domain.interactors.GetBalanceInteractor
import kz.dorvovik.transfers.presentation.fragments.TransferInitFormContainer
import kz.dorvovik.transfers.presentation.viewmodel.viewstate.TransferViewState
import kz.dorvovik.transfers.presentation.viewmodel.viewstate.VisaTransferViewState
import timber.log.Timber

/**
 * Transfers [BaseViewModel] subclass.
 */
class TransfersViewModel(
    private val getBalanceInteractor: GetBalanceInteractor,
    private val checkLimitsInteractor: CheckLimitsInteractor,
    private val createTransferInteractor: CreateTransferInteractor,
    private val confirmTransferInteractor: ConfirmTransferInteractor,
) : BaseViewModel() {
    // Server message that marks a too-many-requests error
    private val tooManyRequests: String by lazy { "gateway.api.delay.too_many_request" }

    /**
     * Every action writes to this single LiveData, so an observer only sees the newest state,
     * whichever action set it.
     */
    val viewState: MutableLiveData<BaseViewState> = MutableLiveData()
    // Default limits until real ones are loaded
    val limits: MutableLiveData<GetLimitsEntity> =
        MutableLiveData(
            GetLimitsEntity(
                maxAmount = BigDecimal.valueOf(135_000),
                minAmount = BigDecimal.valueOf(10)
            )
        )
    /**
     * Holds no value until getAccountsAndLimits has received both a balance and limits.
     */
    val balance: MutableLiveData<GetBalanceEntity> = MutableLiveData()

    /**
     * The form confirmed in ConfirmBottomDialog.
     */
    val initFlow = MutableStateFlow<TransferInitFormContainer?>(null)

    /**
     * Clears the last state, so a later transfer does not replay it.
     */
    fun reset() {
        // Observers of viewState receive this null, so they need to ignore it rather than treat it
        // as a state.
        viewState.value = null
    }

    /**
     * Sends the same create request as createPayment but with no comment, and reports ResendOTP
     * instead of CreateTransferSuccess.
     */
    fun resendOTP(account: String, amount: BigDecimal?) {
        viewModelScope.launch {
            viewState.value = BaseViewState.Loading
            try {
                // A null amount throws at amount!! inside this try, so it ends in
                // BaseViewState.Error, not a crash.
                runOnIo {
                    createTransferInteractor.execute(
                        CreateTransferInteractor.Params(
                            recipientAccount = account,
                            comment = null,
                            amount = amount!!,
                        )
                    )
                        .collect {
                            // One ResendOTP is posted for each item the create flow emits.
                            runOnUi {
                                viewState.value = TransferViewState.ResendOTP
                            }
                        }
                }
            } catch (throwable: Exception) {
                Timber.e(throwable)
                runOnUi {
                    viewState.value =
                        BaseViewState.Error(errorMessage = throwable.message)
                }
            }
        }
    }

    fun confirmPayment(
        otp: String,
        amount: BigDecimal?,
        commission: BigDecimal?,
        phoneNumber: String
    ) {
        viewModelScope.launch {
            viewState.value = BaseViewState.Loading
            try {
                runOnIo {
                    // Every exception caught below becomes IncorrectOTP, including a null amount
                    // or a failed request, not only an OTP the server rejects.
                    confirmTransferInteractor.execute(ConfirmTransferInteractor.Params(amount!!, otp))
                        .collect {
                            runOnUi {
                                viewState.value =
                                    TransferViewState.ConfirmPaymentSuccess(
                                        commission!!,
                                        phoneNumber
                                    )
                            }
                        }
                }
            } catch (throwable: Exception) {
                Timber.d(throwable)
                runOnUi {
                    viewState.value = TransferViewState.IncorrectOTP
                }
            }
        }
    }

    fun createPayment(
        firstAccount: String?,
        amount: BigDecimal?,
        targetAccount: String?,
        phoneNumber: String
    ) {
        viewModelScope.launch {
            viewState.value = BaseViewState.Loading
            try {
                runOnIo {
                    // firstAccount becomes the recipient and targetAccount is sent as the comment;
                    // either null throws before the request and reaches the catch.
                    createTransferInteractor.execute(
                        CreateTransferInteractor.Params(
                            recipientAccount = firstAccount!!,
                            comment = targetAccount,
                            amount = amount!!,
                        )
                    ).collect {
                        runOnUi {
                            viewState.value =
                                TransferViewState.CreateTransferSuccess(
                                    response = it,
                                    amount = amount!!,
                                    phoneNumber = phoneNumber
                                )
                        }
                    }
                }
            } catch (throwable: Exception) {
                Timber.e(throwable)
                runOnUi {
                    // Only an HttpException whose server message equals tooManyRequests gets
                    // VisaAliasTooManyRequest with the exception message; any other failure
                    // becomes ConfirmPaymentFail.
                    if (throwable is HttpException && throwable.getServerMessage() == tooManyRequests) {
                        viewState.value =
                            VisaTransferViewState.VisaAliasTooManyRequest(throwable.message)
                    } else {
                        viewState.value = TransferViewState.ConfirmPaymentFail
                    }
                }
            }
        }
    }

    /**
     * Method to check if typed sum by user is in the range of any [GetLimitsEntity].
     * If [GetLimitsEntity] is null, both bounds fall back to zero.
     */
    fun isSumInLimits(sum: BigDecimal): Boolean {
        // Both bounds are inclusive and compared by value, so with the defaults 10 and 135000 a
        // sum of 10.00 passes, 9.99 fails and 135000.01 fails. If limits is set to null, both
        // bounds become zero and only a sum of zero passes.
        val minAmount = limits.value?.minAmount ?: BigDecimal.ZERO
        val maxAmount = limits.value?.maxAmount ?: BigDecimal.ZERO
        return sum in minAmount..maxAmount
    }

    fun getAccountsAndLimits() {
        viewModelScope.launch {
            viewState.value = BaseViewState.Loading
            try {
                runOnIo {
                    // zip waits until both flows have emitted and then pairs their items in order.
                    // It stops at the shorter flow, so balance and limits are always updated
                    // together. The collected value is not used; each pair only triggers
                    // InitialDataLoaded. If either flow fails, the state becomes
                    // InitialDataLoadFailed and any limits already loaded are kept.
                    getBalanceInteractor.execute(Unit)
                        .zip(
                            checkLimitsInteractor.execute(Unit),
                            transform = { balance: GetBalanceEntity, limits: GetLimitsEntity ->
                                runOnUi {
                                    this@TransfersViewModel.balance.value = balance
                                    this@TransfersViewModel.limits.value = limits
                                }
                            })
                        .collect {
                            runOnUi {
                                viewState.value = TransferViewState.InitialDataLoaded
                            }
                        }
                }
            } catch (throwable: Exception) {
                Timber.e(throwable)
                runOnUi {
                    viewState.value = TransferViewState.InitialDataLoadFailed
                }
            }
        }
    }
}
