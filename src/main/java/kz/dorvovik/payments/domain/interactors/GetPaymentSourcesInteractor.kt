/*
 * Turns the repository's payment catalog flow into a flow of domain payment source lists: each
 * emitted list goes through PaymentSourceMapper, null results are dropped and the rest are copied
 * into a new mutable list.
 */
package kz.dorvovik.payments.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.payments.data.api.network.dto.response.payment.PaymentSource
import kz.dorvovik.payments.data.api.repository.PaymentRepository
import kz.dorvovik.payments.domain.entity.payment.PaymentSourceEntity
import kz.dorvovik.payments.domain.mapper.payment.PaymentSourceMapper

class GetPaymentSourcesInteractor(
    private val repository: PaymentRepository,
    private val paymentSourceMapper: PaymentSourceMapper
) : Interactor<GetPaymentSourcesInteractor.Params, Flow<List<PaymentSourceEntity>>> {

    data class Params(
        val onlyDefault: Boolean? = null,
        val cardType: String? = null
    )

    /**
     * Returns the mapped flow without collecting it, so the mapping runs only when a caller
     * collects, once per emitted list.
     */
    override fun execute(params: Params): Flow<List<PaymentSourceEntity>> {
        return repository.getPaymentCatalogs()
            .map { paymentSourceMapper.map(it as List<PaymentSource>).filterNotNull().toMutableList() }
    }
}
