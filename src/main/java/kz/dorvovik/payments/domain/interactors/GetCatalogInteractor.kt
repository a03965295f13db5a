/*
 * Produces a flow of payment catalog entities for a parent id. `execute` unwraps `Params`, takes
 * the repository flow from `getPaymentByCardUid`, and passes each emitted list through the mapper.
 */
package kz.dorvovik.payments.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.payments.data.api.network.dto.response.payment.PaymentCatalog
import kz.dorvovik.payments.data.api.repository.PaymentRepository
import kz.dorvovik.payments.domain.entity.payment.PaymentCatalogEntity
import kz.dorvovik.payments.domain.mapper.payment.PaymentCatalogMapper

class GetCatalogInteractor(
    val repository: PaymentRepository,
    val mapper: PaymentCatalogMapper
) : Interactor<Any, Flow<List<PaymentCatalogEntity>>> {
    override fun execute(params: Any): Flow<List<PaymentCatalogEntity>> = params.let { args ->
        val parentId = (args as Params).parentId
        repository.getPaymentByCardUid(parentId).map {
            // Generic erasure means only the `List` type is checked here, so wrong element types
            // surface later, inside the mapper.
            it as List<PaymentCatalog>
            mapper.map(it)
        }
    }


    data class Params(
        val parentId: String?
    )

}
