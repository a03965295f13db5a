/*
 * Builds a flow that pairs the user's payment sources with one merchant's details and turns them
 * into the payment form's field list. The flow is cold, so nothing is requested until a caller
 * collects it, and combine emits again whenever either source emits. Each emission stores the
 * merchant on the view model, fills the view model's fields only while they are empty, and yields
 * a success state.
 */
package kz.dorvovik.payments.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kz.dorvovik.payments.data.api.network.dto.response.merchant.FieldType
import kz.dorvovik.payments.domain.entity.UserFieldEntity
import kz.dorvovik.payments.domain.entity.merchant.MerchantFieldEntity
import kz.dorvovik.payments.domain.entity.payment.PaymentSourceEntity
import kz.dorvovik.payments.domain.interactors.GetMerchantInteractor
import kz.dorvovik.payments.domain.interactors.GetPaymentSourcesInteractor
import kz.dorvovik.payments.presentation.viewmodel.state.PaymentsVS

internal class GetMerchantBlock(
    private val viewModel: PaymentsViewModel,
    private val merchantId: Long
) {
    suspend operator fun invoke(): Flow<PaymentsVS.GetMerchantSuccess> {
        val sourcesFlow: Flow<List<PaymentSourceEntity>> =
            viewModel.getPaymentSourcesInteractor.execute(GetPaymentSourcesInteractor.Params())
        val merchant =
            viewModel.getMerchantInteractor.execute(GetMerchantInteractor.Params(merchantId))

        val flow = sourcesFlow.combine(merchant) { sources, merchantInfo ->
            viewModel.merchant = merchantInfo
            val fields = viewModel.fields
            // The empty check prevents duplicate entries: once fields holds entries, later
            // emissions leave them unchanged, including the entry built from the first sources
            // list.
            if (fields.isEmpty()) {
                val merchantFields = merchantInfo.fields?.toMutableList()
                if (merchantFields != null) {
                    // Fields are added in ascending maxLength order. Sorting the toMutableList
                    // copy leaves the merchant's own list as it was.
                    if (merchantFields.size > 1)
                        merchantFields.sortBy { it.maxLength }
                    merchantFields.forEach { field ->
                        if (field.attributes?.hidden?.hidden == true) return@forEach
                        when (field.type) {
                            FieldType.ACCEPTOR_ID -> {
                                viewModel.addField(UserFieldEntity(field, 0))
                            }
                            FieldType.OTP -> {
                                viewModel.addField(UserFieldEntity(field, 1))
                            }
                            FieldType.REWARD_PROMOCODE -> Unit
                            else -> when (field.valueType) {
                                FieldType.DATE,
                                FieldType.EMAIL,
                                FieldType.STRING, FieldType.TEXT, FieldType.PHONE -> viewModel.addField(
                                    UserFieldEntity(
                                        field,
                                        0
                                    )
                                )
                                FieldType.IIN -> viewModel.addField(
                                    UserFieldEntity(
                                        field,
                                        2
                                    )
                                )
                                FieldType.NUMBER -> viewModel.addField(
                                    UserFieldEntity(
                                        field,
                                        1
                                    )
                                )
                                else -> Unit
                            }
                        }
                    }
                }
                // After the merchant fields come two entries with no merchant data. One has second
                // argument 4 and carries the payment sources, the other has 5, so they end the
                // list on the first build.
                viewModel.addField(
                    UserFieldEntity(
                        MerchantFieldEntity(null, null, null, null, null, null, null, null, null, null),
                        4,
                        paymentSources = sources
                    )
                )
                viewModel.addField(
                    UserFieldEntity(
                        MerchantFieldEntity(null, null, null, null, null, null, null, null, null, null),
                        5
                    )
                )
            }
            // The description message is null when the merchant has no description or the
            // description has no message.
            PaymentsVS.GetMerchantSuccess(merchantInfo.description?.message, fields)
        }
        return flow
    }
}
