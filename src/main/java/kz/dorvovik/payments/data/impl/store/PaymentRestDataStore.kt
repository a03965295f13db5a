/*
 * Exposes payment REST operations as Flows, each wrapping one call on the client held by the
 * injected PaymentApiClient. Every method returns a cold flow, so the network call runs only when
 * the flow is collected and runs again on each new collection. Each flow emits at most one value,
 * which may be null. Any exception thrown by the call reaches the collector rather than being
 * caught here.
 */
package kz.dorvovik.payments.data.impl.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import kz.dorvovik.common.impl.model.common.ConfirmRequest
import kz.dorvovik.payments.data.api.network.dto.request.CalculateCommissionRequest
import kz.dorvovik.payments.data.api.network.dto.request.CreatePaymentRequest
import kz.dorvovik.payments.data.api.network.dto.request.ValidationPaymentRequest
import kz.dorvovik.payments.data.api.network.dto.response.CalculateCommissionResponse
import kz.dorvovik.payments.data.api.network.dto.response.CreatePaymentConfirmOtpResponse
import kz.dorvovik.payments.data.api.network.dto.response.CreatePaymentOtpResponse
import kz.dorvovik.payments.data.api.network.dto.response.CreatePaymentResponse
import kz.dorvovik.payments.data.api.network.dto.response.merchant.GetMerchantResponse
import kz.dorvovik.payments.data.api.network.dto.response.payment.PaymentCatalog
import kz.dorvovik.payments.data.api.network.dto.response.payment.PaymentSource
import kz.dorvovik.payments.data.impl.network.PaymentApiClient
import okhttp3.ResponseBody

/**
 * Data Store for REST API
 */
class PaymentRestDataStore(
    private val apiClient: PaymentApiClient
) {

    fun calculateCommission(
        request: CalculateCommissionRequest
    ): Flow<CalculateCommissionResponse?> = flow {
        // Nothing is sent until collection starts, and a null response is emitted as is rather
        // than filtered out.
        emit(apiClient.apiClient.calculateCommission(request))
    }

    fun createPayment(
        request: CreatePaymentRequest
    ): Flow<CreatePaymentResponse?> = flow {
        emit(apiClient.apiClient.createPayment(request))
    }

    fun createPaymentConfirmOtp(
        refId: Long,
        request: ConfirmRequest?
    ): Flow<CreatePaymentConfirmOtpResponse?> = flow {
        // refId and request are passed through unchanged; request may be null, and handling that
        // is left to the client call.
        emit(apiClient.apiClient.createPaymentConfirmOtp(refId, request))
    }

    fun createPaymentOtp(refId: Long): Flow<CreatePaymentOtpResponse?> = flow {
        emit(apiClient.apiClient.createPaymentOtp(refId))
    }

    /**
     * A null catalogKey is forwarded unchanged to the client call.
     */
    fun getCatalog(catalogKey: String?): Flow<List<PaymentCatalog>?> = flow {
        emit(apiClient.apiClient.getCatalog(catalogKey))
    }

    fun getMerchant(merchantId: Long): Flow<GetMerchantResponse?> = flow {
        emit(apiClient.apiClient.getMerchant(merchantId))
    }

    fun getPaymentSources(): Flow<List<PaymentSource>?> = flow {
        emit(apiClient.apiClient.getPaymentSources())
    }

    fun validationPayment(
        request: ValidationPaymentRequest
    ): Flow<ResponseBody?> = flow {
        // The raw ResponseBody is emitted without parsing, so reading its content is up to the
        // collector.
        emit(apiClient.apiClient.validationPayment(request))
    }
}
