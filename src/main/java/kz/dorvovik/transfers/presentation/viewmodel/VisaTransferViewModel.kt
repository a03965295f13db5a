package kz.dorvovik.transfers.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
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
     * Server message key that the create-transfer error handler compares against. On a match, the
     * rate-limit state is shown instead of the generic failure.
     */
    private val tooManyRequests by lazy { "gateway.api.delay.too_many_request" }
    val featureToggle = MutableLiveData<Boolean>()
    val viewState = MutableLiveData<Any>()
    /**
     * Default bounds of 10 to 135000 apply until openTransferPageByTransferWay publishes limits
     * from the server.
     */
    val limits: MutableLiveData<GetLimitsEntity> = MutableLiveData(
        GetLimitsEntity(
            BigDecimal.valueOf(10),
            BigDecimal.valueOf(135000)
        )
    )
    val accountBalance: MutableLiveData<GetBalanceEntity> = MutableLiveData()
    val cardUid = MutableLiveData<String?>()

    fun confirmTransfer(transferId: String, amount: BigDecimal?, otp: String, phone: String) {
        viewState.value = BaseViewState.Loading
        taskHandler(CoroutineTask(
            taskId = "confirmTransferVisaAlias",
            operation = {
                visaAliasInteractor.confirmTransfer(transferId, otp)
            },
            onSuccess = {
                runOnIo { dashboardDao.deleteAllCards() }
                runOnUi {
                    // A null amount is reported as zero in the success state.
                    viewState.value = TransferViewState.ConfirmPaymentSuccess(amount ?: BigDecimal.ZERO, phone)
                }
            },
            onCatch = {
                viewState.value = TransferViewState.IncorrectOTP
                Timber.e(it)
            },
            scope = viewModelScope
        ))
    }

    fun createTransfer(senderId: String?, recipientId: String?, amount: BigDecimal?, phone: String?, isResendOtp: Boolean) {
        // A null sender or recipient fails at once, with no Loading state and no request. Phone
        // and amount are passed on even when null.
        if (senderId == null) {
            viewState.value = VisaTransferViewState.VisaAliasCreateTransferFail
            return
        }
        if (recipientId == null) {
            viewState.value = VisaTransferViewState.VisaAliasCreateTransferFail
            return
        }
        viewState.value = BaseViewState.Loading
        taskHandler(CoroutineTask(
            taskId = "createTransferVisaAlias",
            operation = {
                visaAliasInteractor.createTransfer(senderId , recipientId, phone, amount)
            },
            onSuccess = {
                viewState.value = if(!isResendOtp){
                    VisaTransferViewState.CreateTransferSuccessVisa(it)
                } else {
                    TransferViewState.ResendOTP
                }
            },
            onCatch = {
                if (it is HttpException && it.serverMessage == tooManyRequests){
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
        taskHandler(FlowTask(
            taskId = "getAccountsMoneyBalance",
            operation = { getBalanceInteractor.execute(Unit) },
            onSuccess = { balance ->
                runOnUi {
                    // The ready state is published before the balance value on the main thread.
                    viewState.value = TransferViewState.InitialDataLoaded
                    accountBalance.value = balance
                }
            },
            onCatch = {
                viewState.value = TransferViewState.InitialDataLoadFailed
            },
            scope = viewModelScope
        ))
    }

    fun initAlias(phoneNumber: String) {
        viewModelScope.launch {
            viewState.value = BaseViewState.Loading
            taskHandler(CoroutineTask(
                taskId = "initVisaAliasCheckNumber",
                operation = {
                    visaAliasInteractor.checkVisaAliasTransfer(phoneNumber)
                },
                onSuccess = {
                    Timber.d("$it")
                    viewState.value = VisaTransferViewState.VisaAliasGetListWays(it)
                },
                onCatch = {
                    viewState.value = VisaTransferViewState.VisaAliasFail(phoneNumber, it.message)
                },
                scope = viewModelScope
            ))
        }
    }

    fun openTransferPageByTransferWay(way: VisaAliasTransferWay) {
        viewState.value = BaseViewState.Loading
        taskHandler(CoroutineTask(
            taskId = "createTransferVisaAlias",
            operation = {
                visaAliasInteractor.checkVisaAliasTransferInit(way.recipientPhoneNumber ?: "", way.type.name)
            },
            onSuccess = {
                runOnUi {
                    viewState.value = VisaTransferViewState.VisaAliasSuccess(it)
                    // Server limits replace the defaults. A missing bound falls back to the same
                    // 10 / 135000 as the initial value, so minAmount null with maxAmount 50000
                    // gives 10..50000.
                    limits.value = GetLimitsEntity(
                        it.minAmount ?: BigDecimal.TEN,
                        it.maxAmount ?: BigDecimal(135000)
                    )
                }
            },
            onCatch = {
                viewState.value = TransferViewState.IncorrectOTP
                Timber.e(it)
            },
            scope = viewModelScope
        ))
    }

    // Publishes the uid of the first locally cached dashboard card
    fun getCardUid() {
        viewModelScope.launch {
            try {
                runOnIo {
                    getLocalCards().collect {
                        if (it.isNotEmpty()){
                            // postValue is used because this runs on the IO dispatcher. An empty
                            // cache leaves cardUid unchanged.
                            cardUid.postValue(it.first().data.uid)
                        }
                    }
                }
            }catch (e: Exception){
                // Failures from the DAO read are published as an Error state on the main thread.
                runOnUi {
                    viewState.value = BaseViewState.Error(e.message)
                }
            }
        }
    }

    /**
     * This is a cold flow that reads the DAO on each collection and emits one list of copied
     * cards.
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
                featureToggle.value = runtimeBehavior.handleFeature(FeatureFlag.VISA_ALIAS_TRANSFER)
            }
        }
    }
}
