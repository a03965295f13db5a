/*
 * Drives a card cash-out flow. It loads the balance and limits, creates a cash-out request, can
 * repeat that request via resendOtp, and confirms it with an OTP. Each action launches a coroutine
 * in viewModelScope that runs the interactor's flow upstream on Dispatchers.IO and maps the
 * results and errors onto stateLiveData, which all actions share. Balance and limits are kept in
 * their own LiveData. getLimits must finish before isAmountWithinLimits can return true. The
 * cashOutId carried by CashOutRequestCreated is what confirmTransfer later receives.
 */
package kz.dorvovik.transfers.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.transfers.domain.entity.GetBalanceEntity
import kz.dorvovik.transfers.domain.entity.TransferLimits
import kz.dorvovik.transfers.domain.interactors.ConfirmCashOutInteractor
import kz.dorvovik.transfers.domain.interactors.CreateCashOutInteractor
import kz.dorvovik.transfers.domain.interactors.GetBalanceInteractor
import kz.dorvovik.transfers.domain.interactors.GetCashOutLimitsInteractor
import kz.dorvovik.transfers.presentation.utils.TransferFieldsValidator
import kz.dorvovik.transfers.presentation.viewmodel.viewstate.CashOutViewState
import kz.dorvovik.transfers.presentation.viewmodel.viewstate.TransferViewState
import timber.log.Timber

abstract class BaseCashOutViewModel(
    private val balanceInteractor: GetBalanceInteractor,
    private val cashOutLimitsInteractor: GetCashOutLimitsInteractor,
    private val createCashOutInteractor: CreateCashOutInteractor,
    private val confirmCashOutInteractor: ConfirmCashOutInteractor,
    private val transferFieldsValidator: TransferFieldsValidator,
) : BaseViewModel() {
    /**
     * One channel for every action's outcome, so a later call's Loading or result replaces an
     * earlier one.
     */
    val stateLiveData = MutableLiveData<BaseViewState>()
    val balanceLiveData = MutableLiveData<GetBalanceEntity>()
    val limitsLiveData = MutableLiveData<TransferLimits>()

    fun confirmTransfer(
        cashOutAmount: BigDecimal?,
        otp: String,
        cardNumber: String,
        amount: String,
        cashOutId: String?,
    ) {
        viewModelScope.launch {
            // cashOutAmount must be non-null. The assertion runs before the flow is built, so the
            // catch below does not see its exception. The card number loses surrounding and inner
            // spaces, so "4400 1234 5678 9012" becomes "4400123456789012". cashOutId is passed as
            // recipientName.
            confirmCashOutInteractor.execute(
                ConfirmCashOutInteractor.Params(
                    cashOutAmount!!,
                    otp,
                    cardNumber.trim().replace(" ", ""),
                    recipientName = cashOutId,
                )
            )
                .flowOn(Dispatchers.IO)
                .onStart { stateLiveData.value = BaseViewState.Loading }
                .catch {
                    Timber.e(it)
                    stateLiveData.value = CashOutViewState.CashOutRequestFailed
                }
                .collect {
                    // Only this exact status key counts as success. Any other status is reported
                    // the same way as a thrown error.
                    if (it.status.key == "history_operation_status_completed") {
                        stateLiveData.value =
                            CashOutViewState.CashOutRequestConfirmed(amount)
                    } else {
                        stateLiveData.value = CashOutViewState.CashOutRequestFailed
                    }
                }
        }
    }

    /**
     * On success the returned cashOutId is bundled with the card number and amount. Unlike
     * confirmTransfer, failures here expose the exception message through BaseViewState.Error.
     */
    fun createTransfer(cardNumber: String, incomingType: String, amount: BigDecimal?) {
        viewModelScope.launch {
            createCashOutInteractor.execute(
                CreateCashOutInteractor.Params(amount!!, incomingType)
            )
                .flowOn(Dispatchers.IO)
                .onStart { stateLiveData.value = BaseViewState.Loading }
                .catch {
                    Timber.e(it)
                    stateLiveData.value = BaseViewState.Error(it.message)
                }
                .collect {
                    stateLiveData.value =
                        CashOutViewState.CashOutRequestCreated(it.cashOutId, cardNumber, amount!!)
                }
        }
    }

    /**
     * Returns false when limits have not loaded or either bound is null. Both bounds are inclusive
     * and compared by value: with min 100 and max 500, both 100.00 and 500 pass, while 500.01
     * fails.
     */
    fun isAmountWithinLimits(amount: BigDecimal): Boolean {
        // Get limits from live data
        val limits = limitsLiveData.value ?: return false

        // Extract min and max amounts
        val minAmount = limits.minAmount ?: return false
        val maxAmount = limits.maxAmount ?: return false

        // Check if amount is within the limits
        return amount >= minAmount && amount <= maxAmount
    }

    /**
     * Accepts 16 bare digits or four groups of four separated by single whitespace characters.
     * "1234 5678 9012 3456" passes; double spaces or dashes fail.
     */
    fun isValidCardNumber(cardNumber: String): Boolean {
        return cardNumber.matches(Regex("\\d{16}")) || cardNumber.matches(Regex("\\d{4}\\s\\d{4}\\s\\d{4}\\s\\d{4}"))
    }

    /**
     * Repeats the creation call with the same parameters. Success posts ResendOTP instead of
     * CashOutRequestCreated, so the cashOutId in the new response is not forwarded.
     */
    fun resendOtp(incomingType: String, amount: BigDecimal?) {
        viewModelScope.launch {
            createCashOutInteractor.execute(
                CreateCashOutInteractor.Params(
                    amount!!,
                    incomingType
                )
            )
                .flowOn(Dispatchers.IO)
                .onStart { stateLiveData.value = BaseViewState.Loading }
                .catch {
                    Timber.e(it)
                    stateLiveData.value = CashOutViewState.CashOutRequestFailed
                }
                .collect {
                    stateLiveData.value = TransferViewState.ResendOTP
                }
        }
    }

    fun getBalances() {
        viewModelScope.launch {
            balanceInteractor.execute(Unit)
                .flowOn(Dispatchers.IO)
                .onStart { stateLiveData.value = BaseViewState.Loading }
                .catch {
                    Timber.e(it)
                    stateLiveData.value = BaseViewState.Error(it.message)
                }
                .collect {
                    // The balance is set before InitialDataLoaded is posted, so observers reacting
                    // to that state already find it available.
                    balanceLiveData.value = it
                    stateLiveData.value = CashOutViewState.InitialDataLoaded
                }
        }
    }

    /**
     * This call has no onStart, so it posts no Loading state. Errors still land in stateLiveData.
     * Only the min and max amounts are copied into a fresh TransferLimits.
     */
    fun getLimits(operationType: String) {
        viewModelScope.launch {
            cashOutLimitsInteractor.execute(GetCashOutLimitsInteractor.Params(operationType))
                .flowOn(Dispatchers.IO)
                .catch {
                    Timber.e(it)
                    stateLiveData.value = BaseViewState.Error(it.message)
                }
                .collect {
                    limitsLiveData.value =
                        TransferLimits(it.minAmount, it.maxAmount)
                }
        }
    }
}
