package kz.dorvovik.payments.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import kotlinx.coroutines.launch
import kz.dorvovik.common.impl.model.common.RoundedValue
import kz.dorvovik.payments.data.api.network.dto.request.CalculateCommissionRequest
import kz.dorvovik.payments.data.api.network.dto.response.merchant.FieldType
import kz.dorvovik.payments.domain.entity.UserFieldEntity
import kz.dorvovik.payments.domain.entity.merchant.GetMerchantEntity
import kz.dorvovik.payments.domain.entity.payment.CreatedPaymentEntity
import kz.dorvovik.payments.domain.interactors.CalculateCommissionInteractor
import kz.dorvovik.payments.domain.interactors.CreatePaymentConfirmOtpInteractor
import kz.dorvovik.payments.domain.interactors.CreatePaymentInteractor
import kz.dorvovik.payments.domain.interactors.CreatePaymentOtpInteractor
import kz.dorvovik.payments.domain.interactors.GetMerchantInteractor
import kz.dorvovik.payments.domain.interactors.GetPaymentSourcesInteractor
import kz.dorvovik.payments.domain.interactors.ValidationPaymentInteractor
import kz.dorvovik.payments.presentation.viewmodel.state.PaymentsVS
import kz.dorvovik.presentation.async.runOnIo
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.presentation.task.FlowTask
import timber.log.Timber

internal class PaymentsViewModel(
    private val getMerchantInteractor: GetMerchantInteractor,
    private val getPaymentSourcesInteractor: GetPaymentSourcesInteractor,
    private val calculateCommissionInteractor: CalculateCommissionInteractor,
    private val validationPaymentInteractor: ValidationPaymentInteractor,
    private val createPaymentInteractor: CreatePaymentInteractor,
    private val createPaymentOtpInteractor: CreatePaymentOtpInteractor,
    private val createPaymentConfirmOtpInteractor: CreatePaymentConfirmOtpInteractor,
) : BaseViewModel() {

    val state = MutableLiveData<BaseViewState>()
    val fields = ArrayList<UserFieldEntity>()

    private var merchant: GetMerchantEntity? = null
    private var createdPayment: CreatedPaymentEntity? = null

    init {
        fields.clear()
    }

    /**
     * Loads the merchant that the commission, validation and payment calls require. On success
     * only the merchant is stored and the state is not changed.
     */
    fun getMerchant(merchantId: Long) {
        state.value = BaseViewState.Loading
        val task = FlowTask(
            "getMerchant",
            { getMerchantInteractor.execute(merchantId) },
            { result -> merchant = result },
            { ex -> state.value = BaseViewState.Error(ex.message) },
            this.viewModelScope
        )
        taskHandler.execute(task)
    }

    fun calculateCommission(
        fields: List<UserFieldEntity>,
        onUpdated: (RoundedValue) -> Unit
    ) {
        // Without a merchant from getMerchant the call is logged and dropped. A merchant whose
        // merchantId is null is dropped silently by the let below.
        if (merchant == null) {
            Timber.e(NullPointerException("mMerchant is null"))
            return
        }

        merchant?.merchantId?.let { id ->
            viewModelScope.launch {
                state.value = BaseViewState.Loading

                // Any exception from building the request or from the flow ends in the Error
                // state. This includes longValueExact in buildFieldMap.
                try {
                    runOnIo {
                        val request = CalculateCommissionRequest(
                            merchantId = id,
                            fields = buildFieldMap(fields)
                        )

                        calculateCommissionInteractor.execute(request).collect {
                            // LiveData.value may only be set on the main thread, so each emission
                            // switches back to UI before touching state.
                            runOnUi {
                                // The callback runs only when a commission is present, but the
                                // success state is posted for every emission.
                                it.commission?.let { it1 -> onUpdated.invoke(it1) }
                                state.value = PaymentsVS.CalculateCommissionSuccess
                            }
                        }
                    }
                } catch (ex: Exception) {
                    Timber.e(ex)

                    runOnUi {
                        state.value = BaseViewState.Error(ex.message)
                    }
                }
            }
        }
    }

    fun validatePayment(cardUid: String, fields: List<UserFieldEntity>) {
        if (merchant == null) {
            Timber.e(NullPointerException("mMerchant is null"))
            return
        }

        merchant?.merchantId?.let { id ->
            viewModelScope.launch {
                runOnIo {
                    // The flow runs only when collected. Its values are discarded here.
                    validationPaymentInteractor.execute(
                        ValidationPaymentInteractor.Params(
                            merchantId = id,
                            fields = buildFieldMap(fields),
                            cardUid = cardUid
                        )
                    ).collect { }
                }
            }
        }
    }

    fun createPayment(cardUid: String, fields: ArrayList<UserFieldEntity>) {
        if (merchant == null) {
            Timber.e(NullPointerException("mMerchant is null"))
            return
        }

        merchant?.merchantId?.let { id ->
            viewModelScope.launch {
                runOnIo {
                    createPaymentInteractor.execute(
                        CreatePaymentInteractor.Params(
                            merchantId = id,
                            fields = buildFieldMap(fields),
                            cardUid = cardUid
                        )
                    ).collect {
                        // requestOtp and confirmOtp do nothing until this is set.
                        createdPayment = it
                    }
                }
            }
        }
    }

    // Account values are sent as numbers when they parse, otherwise as the raw text.
    private fun buildFieldMap(data: List<UserFieldEntity>): HashMap<Long, Any?> =
        hashMapOf<Long, Any?>().apply {
            // Keys come from field.amount, and fields without an amount are skipped. A later field
            // with the same key replaces an earlier one. longValueExact throws for a fractional or
            // out-of-range amount such as 5.5.
            data.forEach { userField ->
                userField.field.amount?.let { amount ->
                    if (userField.field.type == FieldType.ACCOUNT) {
                        put(amount.longValueExact(), try {
                            // A null value makes !! throw, and the catch turns that into a null
                            // entry. "0012" becomes the number 12, while "12a" stays as text.
                            BigDecimal(userField.value!!)
                        } catch (ex: Exception) {
                            userField.value
                        })
                    } else put(amount.longValueExact(), userField.value)
                }
            }
        }

    fun addField(entity: UserFieldEntity) {
        fields.add(entity)
    }

    fun requestOtp() {
        createdPayment?.paymentId?.let { id ->
            viewModelScope.launch {
                runOnIo {
                    createPaymentOtpInteractor.execute(
                        CreatePaymentOtpInteractor.Params(paymentId = id)
                    ).collect { }
                }
            }
        }
    }

    fun confirmOtp(otp: String) {
        createdPayment?.paymentId?.let { id ->
            viewModelScope.launch {
                runOnIo {
                    createPaymentConfirmOtpInteractor.execute(
                        CreatePaymentConfirmOtpInteractor.Params(
                            paymentId = id,
                            validationCode = otp
                        )
                    ).collect {
                        runOnUi {
                            // This is posted once per emission. The amount falls back to an empty
                            // string when the created payment carries none.
                            state.value =
                                PaymentsVS.PaymentConfirmResponse(
                                    paymentAmount = createdPayment?.amount?.value?.formatted.orEmpty(),
                                    isProcessed = true
                                )
                        }
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Entries added through addField last only as long as this ViewModel.
        fields.clear()
    }
}
