/*
 * Saves a feature switch's new checked state to the view model's preferences under the feature's
 * key, so each feature keeps its own stored flag.
 */
package kz.dorvovik.developer_page

import android.widget.CompoundButton
import kz.dorvovik.featuretoggleapi.interfaces.Feature

class FeatureToggleListener(
    private val fragment: DeveloperToggleFragment,
    private val entry: Map.Entry<Feature, Boolean>
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        fragment.viewModel.preferences.edit().run {
            putBoolean(entry.key.key, isChecked)
            apply()
        }
    }
}
