/*
 * Catalog screen state; its only case, GetCatalogSuccess, carries an untyped list.
 */
package kz.dorvovik.payments.presentation.viewmodel.state

import kz.dorvovik.presentation.platform.BaseViewState

sealed class CatalogVS : BaseViewState() {

    class GetCatalogSuccess(
        val list: List<Any>,
    ) : CatalogVS()
}
