/*
 * Puts a switch back to checked when a dialog is cancelled. It then reattaches the checked-change
 * listener that matches the type of the hosting fragment.
 */
package kz.dorvovik.settings.presentation

import android.content.DialogInterface
import com.google.android.material.switchmaterial.SwitchMaterial
import kz.dorvovik.presentation.base.navigation.BaseNavigationFragment
import kz.dorvovik.topup.presentation.fragment.CheckedChangeDispatcher
import kz.dorvovik.topup.presentation.fragment.TopupMainFragment

// type 0: fragment is a SettingsFragment; any other value: a TopupMainFragment
internal class SwitchCancelListener(
    private val switchMaterial: SwitchMaterial,
    private val fragment: BaseNavigationFragment,
    private val type: Int
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialogInterface: DialogInterface) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException if type is 0 but the fragment is not a
                // SettingsFragment. The else branch fails the same way for anything that is not a
                // TopupMainFragment.
                val settingsFragment = fragment as SettingsFragment
                if(switchMaterial.isChecked.not()) {
                    // Detaching the listener first keeps the programmatic isChecked change from
                    // running the toggle handler again, and a fresh listener is attached
                    // afterwards. A switch that is already checked is left untouched.
                    switchMaterial.setOnCheckedChangeListener(null)
                    switchMaterial.isChecked = true
                    switchMaterial.setOnCheckedChangeListener(settingsFragment.let { SwitchCheckedListener(it, switchMaterial) })
                }
            }
            else -> {
                val topupFragment = fragment as TopupMainFragment
                if(switchMaterial.isChecked.not()) {
                    switchMaterial.setOnCheckedChangeListener(null)
                    switchMaterial.isChecked = true
                    switchMaterial.setOnCheckedChangeListener(CheckedChangeDispatcher(0, topupFragment, switchMaterial))
                }
            }
        }
    }
}
