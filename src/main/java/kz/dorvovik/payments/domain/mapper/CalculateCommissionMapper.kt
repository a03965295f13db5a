/*
 * Converts a commission calculation response into its domain entity by copying the commission
 * value, the only field the entity receives here.
 */
package kz.dorvovik.payments.domain.mapper

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.payments.data.api.network.dto.response.CalculateCommissionResponse
import kz.dorvovik.payments.domain.entity.payment.CalculateCommissionEntity

class CalculateCommissionMapper : Mapper<CalculateCommissionResponse, CalculateCommissionEntity> {

    override fun map(origin: CalculateCommissionResponse): CalculateCommissionEntity {
        return with(origin) {
            CalculateCommissionEntity(commission = commission)
        }
    }
}
