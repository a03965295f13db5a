/*
 * Defines the closed set of rows a top-up list can display, each a DisplayItem. Because the class
 * is sealed, a when over it can cover every row kind without an else branch, and each row carries
 * its click callbacks as lambdas.
 */
package kz.dorvovik.topup.presentation.widget

import com.google.android.material.switchmaterial.SwitchMaterial
import kz.dorvovik.common.impl.model.common.RoundedValue
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.topup.presentation.R

sealed class TopupDisplayItem : DisplayItem() {
    /**
     * As the only data class here, two instances with equal fields compare equal, and the listener
     * lambda takes part in that check.
     */
    data class MainTopupItem(
        val background: Int = R.drawable.bg_secondary_ripple_rounded,
        val iconResource: Int,
        val header: String,
        val description: String? = null,
        val commission: String? = null,
        val listener: () -> Unit,
        val isArrowVisible: Boolean = false
    ) : TopupDisplayItem()

    class OtherAppItem(val listener: () -> Unit) : TopupDisplayItem()

    class RecommendedItem(
        val account: String,
        val balance: RoundedValue?,
        val isLinked: Boolean = false,
        val attachBalanceListener: (Boolean, SwitchMaterial) -> Unit,
        val detailedListener: (Boolean) -> Unit
    ) : TopupDisplayItem()

    class Header(val title: String) : TopupDisplayItem()
}
