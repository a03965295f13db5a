/*
 * For a created saved-card payment, calls check3ds with the amount, the payment and true.
 */
package kz.dorvovik.topup.presentation.viewmodel

import java.math.BigDecimal
import kz.dorvovik.topup.domain.entity.CreateTopupPaymentEntity

suspend fun savedPaymentCollector(
    viewModel: TopupViewModel,
    amount: BigDecimal,
    item: CreateTopupPaymentEntity,
) {
    viewModel.check3ds(amount, item, true)
}
