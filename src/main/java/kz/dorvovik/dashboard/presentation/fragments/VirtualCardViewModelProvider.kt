/*
 * Resolves a VirtualCardViewModel through Koin on each call, for use as a () ->
 * VirtualCardViewModel factory. It uses the fragment's default creation extras and Koin scope,
 * with no qualifier or parameters.
 */
package kz.dorvovik.dashboard.presentation.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kz.dorvovik.card.presentation.viewmodel.VirtualCardViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class VirtualCardViewModelProvider(
    private val fragment: Fragment,
    private val owner: RequireActivityProvider
) : () -> VirtualCardViewModel {
    private val qualifier: Qualifier? = null
    private val extrasProducer: (() -> CreationExtras)? = null
    private val parameters: ParametersDefinition? = null

    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): VirtualCardViewModel {
        // With RequireActivityProvider as the owner, the store belongs to the host activity, so
        // all of that activity's fragments share one instance; calling this before attach throws.
        val viewModelStore = owner().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            VirtualCardViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
