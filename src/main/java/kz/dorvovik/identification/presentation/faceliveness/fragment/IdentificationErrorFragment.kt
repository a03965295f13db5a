/*
 * Shows an identification error screen whose message text opens the support destination when
 * tapped. The tap builds an Action with the support key and no payload, has ActionParser turn it
 * into a navigation URI, and passes that to the inherited navController.
 */
package kz.dorvovik.identification.presentation.faceliveness.fragment

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.identification.presentation.faceliveness.R
import kz.dorvovik.identification.presentation.faceliveness.databinding.FragmentIdentificationErrorBinding
import kz.dorvovik.presentation.base.navigation.BaseNavigationFragment
import kz.dorvovik.presentation.extensions.setSafeOnClickListener

internal class IdentificationErrorFragment : BaseNavigationFragment(R.layout.fragment_identification_error) {

    /**
     * BIND attaches to the view already inflated from the layout given to the base class
     * constructor.
     */
    private val binding: FragmentIdentificationErrorBinding by viewBinding(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If navController is null, the safe call skips navigation and the tap does nothing.
        binding.messageText.setSafeOnClickListener {
            navController?.navigate(ActionParser.parseNavigationUri(Action("IDENTIFICATION_SUPPORT", null)))
        }
    }
}
