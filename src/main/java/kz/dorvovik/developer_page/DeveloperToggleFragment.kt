/*
 * Shows a screen of switches that write boolean flags into the view model's preferences. A fixed
 * DEV_TOGGLE switch is added once when the view is created. Each emission of featureStates then
 * rebuilds one switch per feature, sorted by feature key, and each switch stores its own state
 * through FeatureToggleListener. A tag marks the rebuilt switches so they can be told apart from
 * the fixed one.
 */
package kz.dorvovik.developer_page

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import kz.dorvovik.developer_page.databinding.FragmentDeveloperToggleBinding
import kz.dorvovik.developer_page.viewmodel.DeveloperToggleViewModel
import kz.dorvovik.presentation.base.navigation.BaseNavigationFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeveloperToggleFragment :
    BaseNavigationFragment(R.layout.fragment_developer_toggle) {

    private val binding: FragmentDeveloperToggleBinding by viewBinding(CreateMethod.BIND)

    override val viewModel: DeveloperToggleViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.toolbar.title = "TOGGLE PAGE"
        binding.toolbar.toolbar.setNavigationOnClickListener {
            // popBackStack's Boolean result is never null, so the fragment manager is used only
            // when navController is null.
            navController?.popBackStack() ?: let {
                parentFragmentManager.popBackStack()
            }
        }
        val linearLayout = binding.linearLayout

        val toggleView = SwitchMaterial(requireContext())
        toggleView.text = "DEV Toggle"
        // Reads with a default of false, so the switch starts off until DEV_TOGGLE has been saved
        // once.
        toggleView.isChecked = viewModel.preferences.run { getBoolean("DEV_TOGGLE", false) }
        toggleView.setOnCheckedChangeListener { _, isChecked ->
            viewModel.preferences.edit().run {
                putBoolean("DEV_TOGGLE", isChecked)
                apply()
            }
        }
        linearLayout.addView(toggleView)
        viewModel.getAllFeatures()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.featureStates.observe(viewLifecycleOwner) { map ->
            val linearLayout = binding.linearLayout
            (linearLayout.childCount - 1 downTo 0)
                .filter { index -> linearLayout.getChildAt(index).tag == "feature_switch" }
                .forEach { index -> linearLayout.removeViewAt(index) }
            // Sorting by feature key keeps the switches in the same order on every rebuild,
            // whatever order the map yields.
            map.entries.sortedBy { it.key.key }.forEach {
                val toggleView = SwitchMaterial(requireContext())
                val toggleName = "Feature key = ${it.key}"
                toggleView.text = toggleName
                toggleView.tag = "feature_switch"
                toggleView.isChecked = it.value
                toggleView.setOnCheckedChangeListener(FeatureToggleListener(this, it))
                linearLayout.addView(toggleView)
            }
        }
    }
}
