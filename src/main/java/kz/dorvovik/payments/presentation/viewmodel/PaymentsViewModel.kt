/*
 * Runs a payment flow over seven interactors and reports each step by writing BaseViewState or
 * PaymentsVS values to state. calculateCommission, validatePayment and createPayment log and
 * return while merchant is null. requestOtp and confirmOtp do nothing until createdPayment has a
 * paymentId. buildFieldMap turns a field list into the id-keyed map that the commission and
 * validation interactors take.
 */
package kz.dorvovik.payments.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import java.math.BigDecimal
import kotlinx.coroutines.launch
import kz.dorvovik.common.impl.model.common.RoundedValue
import kz.dorvovik.network.remote.network.HttpException
import kz.dorvovik.payments.data.api.network.dto.response.ValidationPaymentResponse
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

/**
 * Drives the payment screens: merchant, commission, validation, payment and OTP, and publishes
 * their progress through state.
 */
class PaymentsViewModel(
    internal val getMerchantInteractor: GetMerchantInteractor,
    internal val getPaymentSourcesInteractor: GetPaymentSourcesInteractor,
    private val calculateCommissionInteractor: CalculateCommissionInteractor,
    internal val validationPaymentInteractor: ValidationPaymentInteractor,
    internal val createPaymentInteractor: CreatePaymentInteractor,
    internal val createPaymentOtpInteractor: CreatePaymentOtpInteractor,
    private val createPaymentConfirmOtpInteractor: CreatePaymentConfirmOtpInteractor,
) : BaseViewModel() {

    /**
     * Most methods set Loading first, then a PaymentsVS value on success or BaseViewState.Error on
     * failure. LiveData keeps only the latest value, so a late observer sees just the last write.
     */
    val state = MutableLiveData<BaseViewState>()
    /**
     * This is a val, so the same list object lasts for the whole view model: addField appends to
     * it, execEvent reads it, and init and onCleared empty it.
     */
    val fields = ArrayList<UserFieldEntity>()

    /**
     * Every merchant-dependent call reads merchant?.merchantId, so a merchant with a null
     * merchantId makes those calls do nothing, with no log.
     */
    internal var merchant: GetMerchantEntity? = null
    /**
     * Its paymentId gates requestOtp and confirmOtp, and confirmOtpRequest reads its formatted
     * amount for the success message.
     */
    internal var createdPayment: CreatedPaymentEntity? = null

    init {
        fields.clear()
    }

    /**
     * Loads the merchant that the commission, validation and payment calls require, with its
     * fields and the payment sources, and publishes them as GetMerchantSuccess.
     */
    fun getMerchant(merchantId: Long) {
        state.value = BaseViewState.Loading
        // The second and third lambdas send the block's result to onMerchantSuccess and an
        // exception to onMerchantError.
        val task = FlowTask(
            "getMerchant",
            { GetMerchantBlock(this, merchantId)() },
            { result -> onMerchantSuccess(result) },
            { ex -> onMerchantError(ex) },
            this.viewModelScope
        )
        taskHandler.execute(task)
    }

    /**
     * The fields parameter shadows the fields property, so only the list passed in is priced. Each
     * emitted result hands its commission, if not null, to onUpdated before
     * CalculateCommissionSuccess is set.
     */
    fun calculateCommission(
        fields: List<UserFieldEntity>,
        onUpdated: (RoundedValue) -> Unit
    ) {
        // A null merchant is logged, not thrown, so an early call is a no-op.
        if (merchant == null) {
            Timber.e(NullPointerException("mMerchant is null"))
            return
        }

        merchant?.merchantId?.let { id ->
            viewModelScope.launch {
                state.value = BaseViewState.Loading

                try {
                    runOnIo {
                        val request = CalculateCommissionInteractor.Params(
                            id = id,
                            fields = buildFieldMap(fields)
                        )

                        // With a null commission, onUpdated is skipped but the success state is
                        // still set. Every emission repeats both steps.
                        calculateCommissionInteractor.execute(request).collect {
                            runOnUi {
                                it.commission?.let { it1 -> onUpdated.invoke(it1) }
                                state.value = PaymentsVS.CalculateCommissionSuccess
                            }
                        }
                    }
                } catch (ex: Exception) {
                    // Failures from building the map, such as longValueExact on a fractional id,
                    // land here along with interactor errors. ex.message may be null in the Error.
                    Timber.e(ex)

                    runOnUi {
                        state.value = BaseViewState.Error(ex.message)
                    }
                }
            }
        }
    }

    /**
     * Unlike calculateCommission, this sets no Loading state and ignores what the interactor
     * emits, so state changes only when the call fails.
     */
    fun validatePayment(cardUid: String, fields: List<UserFieldEntity>) {
        if (merchant == null) {
            Timber.e(NullPointerException("mMerchant is null"))
            return
        }

        merchant?.merchantId?.let { id ->
            viewModelScope.launch {
                try {
                    runOnIo {
                        validationPaymentInteractor.execute(
                            ValidationPaymentInteractor.Params(
                                merchantId = id,
                                fields = buildFieldMap(fields)
                            )
                        ).collect { }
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

    /**
     * Sets Loading, then runs sendValidationPayment. Nothing here sets a success state, so state
     * stays Loading unless that call writes one.
     */
    fun validationPayment(
        paymentId: Long,
        items: List<UserFieldEntity>,
        comment: String,
    ) {
        viewModelScope.launch {
            state.value = BaseViewState.Loading
            try {
                runOnIo { sendValidationPayment(paymentId, items, comment) }
            } catch (e: java.lang.Exception) {
                Timber.e(e)
                // 422 carries per-field validation errors in the JSON body
                if (e is HttpException && e.response.code == 422) {
                    // When getJsonBody yields null, no ValidationError is set. Otherwise state
                    // becomes ValidationError and is then replaced by the generic Error on the
                    // next statement, in that order.
                    e.getJsonBody()?.toString()?.let {
                        val data = Gson().fromJson(it, ValidationPaymentResponse::class.java).data
                        state.value =
                            PaymentsVS.ValidationError(validationPaymentInteractor.errorMapper.map(data))
                    }
                }
                runOnUi { state.value = BaseViewState.Error(e.message) }
            }
        }
    }

    /**
     * The caller's field list and cardUid go to CreatePaymentBlock with the merchant id; the
     * fields property is not read.
     */
    fun createPayment(cardUid: String, fields: ArrayList<UserFieldEntity>) {
        if (merchant == null) {
            Timber.e(NullPointerException("mMerchant is null"))
            return
        }

        merchant?.merchantId?.let { id ->
            viewModelScope.launch {
                // Stores the created payment, which requestOtp and confirmOtp need, then asks
                // for the OTP.
                CreatePaymentBlock(this@PaymentsViewModel, id, fields, cardUid)()
            }
        }
    }

    // Account values are sent as numbers when they parse, otherwise as the raw text.
    internal fun buildFieldMap(data: List<UserFieldEntity>): HashMap<Long, Any?> =
        hashMapOf<Long, Any?>().apply {
            // Keys come from field.id, and fields without an id are skipped. A later field
            // with the same key replaces an earlier one. longValueExact throws for a fractional or
            // out-of-range id such as 5.5.
            data.forEach { userField ->
                userField.field.id?.let { id ->
                    if (userField.field.type == FieldType.ACCOUNT) {
                        // value!! throws on a null value, and the catch then stores null. "12a"
                        // falls back to the text, "0012" becomes BigDecimal 12 and loses its
                        // leading zeros, and "1.50" keeps its scale.
                        put(id.longValueExact(), try {
                            BigDecimal(userField.value!!)
                        } catch (ex: Exception) {
                            userField.value
                        })
                    } else put(id.longValueExact(), userField.value)
                }
            }
        }

    /**
     * There is no duplicate check, so each call appends, even for an entity that is already in the
     * list.
     */
    fun addField(entity: UserFieldEntity) {
        fields.add(entity)
    }

    /**
     * Delegates to the suspending requestOtp(Long) overload in a new coroutine. With no
     * createdPayment or paymentId, nothing happens.
     */
    fun requestOtp() {
        createdPayment?.paymentId?.let { id ->
            viewModelScope.launch {
                requestOtp(id)
            }
        }
    }

    fun confirmOtp(otp: String) {
        createdPayment?.paymentId?.let { id ->
            viewModelScope.launch {
                ConfirmOtpBlock(this@PaymentsViewModel, id, otp)()
            }
        }
    }

    /**
     * Confirms the payment with the given code; a null code confirms a payment that needs none.
     */
    internal suspend fun confirmOtpRequest(paymentId: Long, otp: String?) {
        // There is no catch here, so an interactor failure propagates to the suspend caller. A
        // null anywhere in the amount chain gives an empty message.
        createPaymentConfirmOtpInteractor.execute(
            CreatePaymentConfirmOtpInteractor.Params(
                paymentId = paymentId,
                otp = otp
            )
        ).collect {
            runOnUi {
                state.value =
                    PaymentsVS.PaymentConfirmResponse(
                        message = createdPayment?.amount?.value?.formatted.orEmpty(),
                        isSuccessful = true
                    )
            }
        }
    }

    fun execEvent(event: PaymentsEvents) {
        // Only OnConfirmPayment is handled. merchantId is passed as validationPayment's paymentId
        // and the fields property as items. The comment is the value of the first field with
        // sortOrder 4, and it is empty when no such field exists or its value is null.
        when (event) {
            // The card of the payment source field (sort order 4) pays; the merchant's fields are
            // validated first, and a passed validation goes on to createPayment.
            PaymentsEvents.OnConfirmPayment -> merchant?.merchantId?.let { id ->
                validationPayment(id, fields, fields.find { it.sortOrder == 4 }?.value.orEmpty())
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope coroutines are cancelled when the view model is cleared; the list is
        // emptied after the base cleanup.
        fields.clear()
    }
}
