/*
 * Runs the Visa alias money transfer flow and exposes the result of each step as LiveData for the
 * screen. It checks a phone number for transfer ways, initializes the chosen way to get amount
 * limits, creates the transfer or resends the OTP, and confirms it with the OTP. Every network
 * step first sets viewState to Loading, then runs a named task through taskHandler on
 * viewModelScope and writes a success or failure state back to viewState. Limits, balance, card
 * uid and the feature flag each go out through their own LiveData.
 */
package kz.dorvovik.transfers.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kz.dorvovik.common.impl.model.dashboard.DashboardCard
import kz.dorvovik.database.local.dao.dashboard.DashboardDao
import kz.dorvovik.featuretoggleapi.FeatureFlag
import kz.dorvovik.featuretoggleapi.RuntimeBehaviorInterface
import kz.dorvovik.network.remote.network.HttpException
import kz.dorvovik.presentation.async.runOnIo
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.presentation.task.CoroutineTask
import kz.dorvovik.presentation.task.FlowTask
import kz.dorvovik.topup.domain.entity.GetLimitsEntity
import kz.dorvovik.transfers.domain.entity.GetBalanceEntity
import kz.dorvovik.transfers.domain.interactors.GetBalanceInteractor
import kz.dorvovik.transfers.presentation.fragments.TransferInitFormContainer
import kz.dorvovik.transfers.presentation.viewmodel.viewstate.TransferViewState
import kz.dorvovik.transfers.presentation.viewmodel.viewstate.VisaTransferViewState
import kz.dorvovik.visaAliasApi.network.interactor.VisaAliasInteractor
import kz.dorvovik.visaAliasApi.network.model.VisaAliasTransferWay
import timber.log.Timber

class VisaTransferViewModel(
    private val visaAliasInteractor: VisaAliasInteractor,
    private val getBalanceInteractor: GetBalanceInteractor,
    private val runtimeBehavior: RuntimeBehaviorInterface,
    private val dashboardDao: DashboardDao,
) : BaseViewModel() {

    /**
     * Matched against the HttpException server message in createTransfer to select the rate-limit
     * state instead of the generic failure.
     */
    private val tooManyRequests by lazy { "gateway.api.delay.too_many_request" }
    val featureToggle = MutableLiveData<Boolean>()
    val viewState = MutableLiveData<BaseViewState>()
    /**
     * Default bounds of 10 to 135000 until openTransferPageByTransferWay replaces them with the
     * server's values.
     */
    val limits: MutableLiveData<GetLimitsEntity> = MutableLiveData(
        GetLimitsEntity(
            BigDecimal.valueOf(10),
            BigDecimal.valueOf(135000)
        )
    )
    val accountBalance: MutableLiveData<GetBalanceEntity> = MutableLiveData()
    /**
     * Stays unchanged when no cached card exists, because getCardUid posts only for a non-empty
     * list.
     */
    val cardUid = MutableLiveData<String?>()

    /**
     * The form confirmed in ConfirmBottomDialog on the Visa alias route.
     */
    val initFlow = MutableStateFlow<TransferInitFormContainer?>(null)

    /**
     * Every error here is shown as IncorrectOTP, whatever caused it. On success the cached
     * dashboard cards are deleted on the IO dispatcher.
     */
    fun confirmTransfer(transferId: String, amount: BigDecimal?, otp: String, phone: String) {
        viewState.value = BaseViewState.Loading
        taskHandler.execute(CoroutineTask(
            id = "confirmTransferVisaAlias",
            block = {
                visaAliasInteractor.confirmTransfer(transferId, otp)
            },
            onSuccess = {
                runOnIo { dashboardDao.deleteAllCards() }
                runOnUi {
                    // A null amount is reported as zero, so confirmTransfer(id, null, otp, phone)
                    // yields ConfirmPaymentSuccess(0, phone).
                    viewState.value = TransferViewState.ConfirmPaymentSuccess(amount ?: BigDecimal.ZERO, phone)
                }
            },
            onError = {
                viewState.value = TransferViewState.IncorrectOTP
                Timber.e(it)
            },
            scope = viewModelScope
        ))
    }

    /**
     * Missing sender or recipient ids fail at once, without Loading and without a network call.
     */
    fun createTransfer(senderId: String?, recipientId: String?, amount: BigDecimal?, phone: String?, isResendOtp: Boolean) {
        if (senderId == null) {
            viewState.value = VisaTransferViewState.VisaAliasCreateTransferFail
            return
        }
        if (recipientId == null) {
            viewState.value = VisaTransferViewState.VisaAliasCreateTransferFail
            return
        }
        viewState.value = BaseViewState.Loading
        taskHandler.execute(CoroutineTask(
            id = "createTransferVisaAlias",
            block = {
                visaAliasInteractor.createTransfer(senderId , recipientId, phone, amount!!)
            },
            onSuccess = {
                viewState.value = if(!isResendOtp){
                    VisaTransferViewState.CreateTransferSuccessVisa(it)
                } else {
                    TransferViewState.ResendOTP
                }
            },
            onError = {
                if (it is HttpException && it.getServerMessage() == tooManyRequests){
                    viewState.value = VisaTransferViewState.VisaAliasTooManyRequest(it.message)
                } else {
                    viewState.value =
                        VisaTransferViewState.VisaAliasCreateTransferFail
                }
            },
            scope = viewModelScope
        ))
    }

    fun getAccountBalance() {
        viewState.value = BaseViewState.Loading
        taskHandler.execute(FlowTask(
            id = "getAccountsMoneyBalance",
            flowProvider = { getBalanceInteractor.execute(Unit) },
            onResult = { balance ->
                runOnUi {
                    // The state is set before the balance, so observers of viewState see
                    // InitialDataLoaded before accountBalance changes.
                    viewState.value = TransferViewState.InitialDataLoaded
                    accountBalance.value = balance
                }
            },
            onError = {
                viewState.value = TransferViewState.InitialDataLoadFailed
            },
            scope = viewModelScope
        ))
    }

    fun initAlias(phoneNumber: String) {
        // Loading is set inside the launched coroutine, not synchronously as in the other actions.
        viewModelScope.launch {
            viewState.value = BaseViewState.Loading
            taskHandler.execute(CoroutineTask(
                id = "initVisaAliasCheckNumber",
                block = {
                    visaAliasInteractor.checkVisaAliasTransfer(phoneNumber)
                },
                onSuccess = {
                    Timber.d("$it")
                    viewState.value = VisaTransferViewState.VisaAliasGetListWays(it)
                },
                onError = {
                    viewState.value = VisaTransferViewState.VisaAliasFail(phoneNumber, it.message)
                },
                scope = viewModelScope
            ))
        }
    }

    fun openTransferPageByTransferWay(way: VisaAliasTransferWay) {
        viewState.value = BaseViewState.Loading
        taskHandler.execute(CoroutineTask(
            id = "createTransferVisaAlias",
            block = {
                visaAliasInteractor.checkVisaAliasTransferInit(way.recipientPhoneNumber ?: "", way.type.name)
            },
            onSuccess = {
                runOnUi {
                    viewState.value = VisaTransferViewState.VisaAliasSuccess(it)
                    // Each bound falls back on its own. For example, minAmount 50 with maxAmount
                    // null gives limits of 50 to 135000.
                    limits.value = GetLimitsEntity(
                        it.minAmount ?: BigDecimal.TEN,
                        it.maxAmount ?: BigDecimal(135000)
                    )
                }
            },
            onError = {
                viewState.value = BaseViewState.Error(it.message)
                Timber.e(it)
            },
            scope = viewModelScope
        ))
    }

    // Publishes the uid of the first locally cached dashboard card
    fun getCardUid() {
        // Any exception thrown while reading the DAO is caught here and shown as an Error state on
        // the UI thread.
        viewModelScope.launch {
            try {
                runOnIo {
                    getLocalCards().collect {
                        if (it.isNotEmpty()){
                            // postValue is used because this runs inside the IO block, off the
                            // main thread.
                            cardUid.postValue(it.first().data.uid)
                        }
                    }
                }
            }catch (e: Exception){
                runOnUi {
                    viewState.value = BaseViewState.Error(e.message)
                }
            }
        }
    }

    /**
     * A cold flow that reads every cached card once when collected, copies each into a
     * DashboardCard with data, style, action and type, and emits the list a single time.
     */
    private fun getLocalCards() = flow {
        val uids = ArrayList<DashboardCard>()
        uids.addAll(dashboardDao.fetchCards().map {
            DashboardCard(data = it.data, style = it.style, action = it.action, type = it.type)
        })
        emit(uids)
    }

    fun getFeatureToggle() {
        viewModelScope.launch {
            runOnUi {
                // The flag is read and assigned on the UI dispatcher, so featureToggle is set
                // directly.
                featureToggle.value = runtimeBehavior.handleFeature(FeatureFlag.VISA_ALIAS_TRANSFER)
            }
        }
    }
}
