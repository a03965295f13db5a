/*
 * Routes switch checked-state changes to one of two handlers chosen by an integer kind fixed at
 * construction. Kinds 0 and 1 both call attachBalanceCheckedListener on a TopupMainFragment target
 * with the extra switch, and any other kind forwards to RecommendedViewHolder.onLinkSwitchChanged
 * with the row binding.
 */
package kz.dorvovik.topup.presentation.fragment

import android.widget.CompoundButton

import com.google.android.material.switchmaterial.SwitchMaterial

import kz.dorvovik.topup.presentation.adapters.RecommendedViewHolder
import kz.dorvovik.topup.presentation.databinding.RecyclerItemRecommendedBinding

class CheckedChangeDispatcher(
    private val kind: Int,
    private val target: Any,
    private val extra: Any,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        // Target and extra are cast only here, so a mismatch with kind throws ClassCastException
        // on the first toggle, not at construction.
        when (kind) {
            0 -> (target as TopupMainFragment).attachBalanceCheckedListener(
                isChecked,
                extra as SwitchMaterial
            )
            1 -> (target as TopupMainFragment).attachBalanceCheckedListener(
                isChecked,
                extra as SwitchMaterial
            )
            else -> RecommendedViewHolder.onLinkSwitchChanged(
                target,
                extra as RecyclerItemRecommendedBinding,
                compoundButton,
                isChecked
            )
        }
    }
}
