/*
 * Copies account, total, mobile and overdraft from a balance response into a
 * DashboardBalanceEntity.
 */
package kz.dorvovik.dashboard.domain.mapper

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.dashboard.data.api.network.dto.DashboardBalanceResponse
import kz.dorvovik.dashboard.domain.entity.DashboardBalanceEntity

class DashboardBalanceMapper: Mapper<Any,Any> {

    /**
     * Typed as Any to Any, so any input other than a DashboardBalanceResponse fails the cast with
     * a ClassCastException.
     */
    override fun map(origin: Any): Any {
        val source = origin as DashboardBalanceResponse
        return DashboardBalanceEntity(
            account = source.account,
            total = source.total,
            mobile = source.mobile,
            overdraft = source.overdraft
        )
    }
}
