/*
 * Contract for payment operations: validation, catalog lookups, commission calculation, creation,
 * confirmation and detail fetching, each returned as a Flow. The star projection Flow<*> means
 * callers receive elements of unknown type and must cast them before use.
 */
package kz.dorvovik.payments.data.api.repository

import kotlinx.coroutines.flow.Flow

import kz.dorvovik.common.impl.model.common.ConfirmRequest
import kz.dorvovik.payments.data.api.network.dto.request.CalculateCommissionRequest
import kz.dorvovik.payments.data.api.network.dto.request.CreatePaymentRequest
import kz.dorvovik.payments.data.api.network.dto.request.ValidationPaymentRequest

interface PaymentRepository {
    fun validatePayment(request: ValidationPaymentRequest): Flow<*>
    fun getPaymentByCardUid(id: String?): Flow<*>
    fun getPaymentCatalog(id: Long): Flow<*>
    fun getPaymentCatalogs(): Flow<*>
    /**
     * The confirmation request may be null, so implementations must accept a confirm call without
     * a body.
     */
    fun confirmPayment(id: Long, request: ConfirmRequest?): Flow<*>
    fun createPayment(request: CreatePaymentRequest): Flow<*>
    fun calculateCommission(request: CalculateCommissionRequest): Flow<*>
    fun getPaymentDetails(id: Long): Flow<*>
}
