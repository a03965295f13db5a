/*
 * Dashboard view states form a sealed hierarchy of balance, item-list and single-item success
 * results, plus a snackbar request with an optional action.
 */
package kz.dorvovik.dashboard.presentation.viewmodel.state

import java.math.BigDecimal
import kz.dorvovik.dashboard.domain.entity.DashboardBalanceEntity
import kz.dorvovik.dashboard.domain.entity.DashboardItemEntity
import kz.dorvovik.dashboard.domain.entity.DashboardItemResponseEntity
import kz.dorvovik.presentation.platform.BaseViewState

sealed class DashboardVS : BaseViewState() {

    class DashboardBalanceSuccess(val balance: DashboardBalanceEntity) : DashboardVS()
    class DashboardItemsSuccess(val items: ArrayList<DashboardItemEntity>) : DashboardVS()
    class DashboardItemSuccess(val item: DashboardItemResponseEntity, val weight: BigDecimal) :
        DashboardVS()
    class DashboardShowSnackbar(key: String?, val action: (() -> Unit)?) : DashboardVS() {
        /**
         * True only when the key equals this exact string; a null or any other key gives false,
         * and the key is not kept as a property.
         */
        val noAccountError = key == "__dashboard.item.cashback.no_account_error"
    }
}
