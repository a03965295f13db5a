/*
 * Sets the shared view model's amount according to the mode, then calls setCardLimit.
 */
package kz.dorvovik.limits.presentation.fragments

import android.view.View
import java.math.BigDecimal

class SetLimitClickListener(private val fragment: SetLimitFragment, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                fragment.viewModel.amount = BigDecimal(0)
                fragment.viewModel.setCardLimit()
            }
            else -> {
                // Any mode but 0 takes the limit's maximum value, or zero when the limit or its
                // maximum is null.
                fragment.viewModel.amount = fragment.limit?.maxLimitValue?.value ?: BigDecimal(0)
                fragment.viewModel.setCardLimit()
            }
        }

    }
}
