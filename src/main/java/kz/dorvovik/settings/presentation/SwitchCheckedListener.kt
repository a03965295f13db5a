/*
 * Forwards each on/off change of the switch to the fragment's handleAttachToggle, passing the
 * stored switch rather than buttonView.
 */
package kz.dorvovik.settings.presentation

import android.widget.CompoundButton
import com.google.android.material.switchmaterial.SwitchMaterial

internal class SwitchCheckedListener(
    private val fragment: SettingsFragment,
    private val switchMaterial: SwitchMaterial
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) =
        fragment.handleAttachToggle(isChecked, switchMaterial)
}
