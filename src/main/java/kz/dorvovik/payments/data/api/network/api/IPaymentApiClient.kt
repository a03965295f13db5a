/*
 * Retrofit declarations for the payment flow. They cover browsing the catalog and merchants,
 * listing payment sources, validating fields, calculating commission, creating a payment, and
 * requesting and confirming its OTP. Every call is a suspend function with a nullable result, so
 * callers must handle a missing body. The last two calls address an existing payment through its
 * id in the URL path.
 */
package kz.dorvovik.payments.data.api.network.api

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
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IPaymentApiClient {

    /**
     * Takes no parameters, so it relies on whatever the client attaches to each request.
     */
    @GET("user/payment-source")
    suspend fun getPaymentSources(): List<PaymentSource>?

    @GET("user/catalog")
    suspend fun getCatalog(
        @Query("parentId") parentId: String?
    ): List<PaymentCatalog>?

    @GET("user/catalog/merchant/{id}")
    suspend fun getMerchant(@Path("id") merchantId: Long): GetMerchantResponse?

    @POST("user/validation/payment")
    suspend fun validationPayment(
        @Body validationPaymentRequest: ValidationPaymentRequest
    ): ResponseBody?

    @POST("user/payment/commission/calculate")
    suspend fun calculateCommission(
        @Body calculateCommissionRequest: CalculateCommissionRequest
    ): CalculateCommissionResponse?

    @POST("user/payment")
    suspend fun createPayment(
        @Body createPaymentRequest: CreatePaymentRequest
    ): CreatePaymentResponse?

    @POST("user/payment/{paymentId}")
    suspend fun createPaymentConfirmOtp(
        @Path("paymentId") paymentId: Long,
        @Body createPaymentConfirmOtpRequest: ConfirmRequest?
    ): CreatePaymentConfirmOtpResponse?

    @POST("user/payment/{paymentId}/otp")
    suspend fun createPaymentOtp(
        @Path("paymentId") paymentId: Long
    ): CreatePaymentOtpResponse?
}
