/*
 * Resolves DashboardViewModel through Koin in the host activity's ViewModelStore, so one instance
 * is shared across that activity. The activity comes from the injected lookup; creation extras and
 * the Koin scope come from the fragment.
 */
package kz.dorvovik.dashboard.presentation.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kz.dorvovik.dashboard.presentation.viewmodel.DashboardViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class DashboardViewModelLookup(
    private val fragment: Fragment,
    private val activityLookup: Function0<FragmentActivity>,
) : Function0<DashboardViewModel> {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): DashboardViewModel = resolveViewModel(
        DashboardViewModel::class,
        viewModelStore = activityLookup.invoke().viewModelStore,
        extras = fragment.defaultViewModelCreationExtras,
        scope = fragment.getKoinScope()
    )
}
