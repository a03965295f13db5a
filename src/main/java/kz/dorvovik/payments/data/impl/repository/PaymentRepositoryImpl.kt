/*
 * Implements PaymentRepository by passing each call straight to PaymentRestDataStore without
 * changing requests or results, so every Flow comes unchanged from the data store.
 */
package kz.dorvovik.payments.data.impl.repository

import kotlinx.coroutines.flow.Flow

import kz.dorvovik.common.impl.model.common.ConfirmRequest
import kz.dorvovik.payments.data.api.network.dto.request.CalculateCommissionRequest
import kz.dorvovik.payments.data.api.network.dto.request.CreatePaymentRequest
import kz.dorvovik.payments.data.api.network.dto.request.ValidationPaymentRequest
import kz.dorvovik.payments.data.api.repository.PaymentRepository
import kz.dorvovik.payments.data.impl.store.PaymentRestDataStore

class PaymentRepositoryImpl(
    val dataStore: PaymentRestDataStore
) : PaymentRepository {
    override fun validatePayment(request: ValidationPaymentRequest): Flow<*> =
        dataStore.validationPayment(request)

    /**
     * Forwards the nullable card uid unchanged to dataStore.getCatalog.
     */
    override fun getPaymentByCardUid(id: String?): Flow<*> =
        dataStore.getCatalog(id)

    /**
     * A single catalog by id is served by dataStore.getMerchant.
     */
    override fun getPaymentCatalog(id: Long): Flow<*> =
        dataStore.getMerchant(id)

    /**
     * The catalog list comes from dataStore.getPaymentSources.
     */
    override fun getPaymentCatalogs(): Flow<*> =
        dataStore.getPaymentSources()

    /**
     * No declared return type: it is inferred from createPaymentConfirmOtp and must be a subtype
     * of Flow<*> for the override to compile.
     */
    override fun confirmPayment(id: Long, request: ConfirmRequest?) =
        dataStore.createPaymentConfirmOtp(id, request)

    override fun createPayment(request: CreatePaymentRequest): Flow<*> =
        dataStore.createPayment(request)

    override fun calculateCommission(request: CalculateCommissionRequest): Flow<*> =
        dataStore.calculateCommission(request)

    /**
     * Details are fetched through dataStore.createPaymentOtp with the payment id.
     */
    override fun getPaymentDetails(id: Long): Flow<*> =
        dataStore.createPaymentOtp(id)

}
