/*
 * Fetches one merchant as a flow. `execute` unwraps `Params`, requests `getPaymentCatalog` with
 * the merchant id, and maps each emitted `GetMerchantResponse` into a `GetMerchantEntity` through
 * the mapper.
 */
package kz.dorvovik.payments.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.payments.data.api.network.dto.response.merchant.GetMerchantResponse
import kz.dorvovik.payments.data.api.repository.PaymentRepository
import kz.dorvovik.payments.domain.entity.merchant.GetMerchantEntity
import kz.dorvovik.payments.domain.mapper.merchant.GetMerchantMapper

class GetMerchantInteractor(
    val repository: PaymentRepository,
    val mapper: GetMerchantMapper
) : Interactor<Any, Flow<GetMerchantEntity>> {
    override fun execute(params: Any): Flow<GetMerchantEntity> = params.let {
        // Any argument other than `Params` throws `ClassCastException` before a flow is built.
        val merchantId = (it as Params).merchantId
        repository.getPaymentCatalog(id = merchantId).map { response ->
            response as GetMerchantResponse
            mapper.map(response)
        }
    }

    data class Params(
        val merchantId: Long
    )
}
