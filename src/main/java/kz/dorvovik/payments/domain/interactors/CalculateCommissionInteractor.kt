/*
 * Asks the repository to calculate a payment's commission and turns each response it emits into a
 * domain entity. The id and fields from the params go into a request object, and the repository's
 * flow is transformed value by value.
 */
package kz.dorvovik.payments.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.payments.data.api.network.dto.request.CalculateCommissionRequest
import kz.dorvovik.payments.data.api.network.dto.response.CalculateCommissionResponse
import kz.dorvovik.payments.data.api.repository.PaymentRepository
import kz.dorvovik.payments.domain.entity.payment.CalculateCommissionEntity
import kz.dorvovik.payments.domain.mapper.CalculateCommissionMapper

public class CalculateCommissionInteractor(
    private val repository: PaymentRepository,
    private val mapper: CalculateCommissionMapper
) : Interactor<CalculateCommissionInteractor.Params, Flow<CalculateCommissionEntity>> {

    override fun execute(params: Params): Flow<CalculateCommissionEntity> {
        return repository.calculateCommission(
            CalculateCommissionRequest(id = params.id, fields = params.fields)
        ).map { commissionDto ->
            commissionDto as CalculateCommissionResponse
            // The cast throws ClassCastException inside the flow if the repository emits any other
            // type, so collectors receive it as a flow error rather than a mapped entity.
            mapper.map(commissionDto)
        }
    }

    public data class Params(
        val id: Long,
        val fields: Any?,
    )
}
