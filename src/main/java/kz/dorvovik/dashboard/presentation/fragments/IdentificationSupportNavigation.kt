/*
 * Navigates to the deep link ActionParser builds for the IDENTIFICATION_SUPPORT action; without a
 * nav controller nothing happens.
 */
package kz.dorvovik.dashboard.presentation.fragments

import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser

internal class IdentificationSupportNavigation(
    private val fragment: DashboardFragment,
) : Function0<Unit> {

    override fun invoke() {
        fragment.navController?.navigate(
            ActionParser.parseNavigationUri(Action("IDENTIFICATION_SUPPORT", null))
        )
    }
}
