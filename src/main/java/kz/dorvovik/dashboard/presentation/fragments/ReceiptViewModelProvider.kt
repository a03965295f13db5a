/*
 * Resolves a ReceiptViewModel through Koin on each call, so it can serve as a () ->
 * ReceiptViewModel factory. It reads the owner's ViewModelStore, uses the fragment's default
 * creation extras, and resolves in the fragment's Koin scope.
 */
package kz.dorvovik.dashboard.presentation.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kz.dorvovik.receipt.presentation.viewmodel.ReceiptViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ReceiptViewModelProvider(
    private val fragment: Fragment,
    private val owner: () -> ViewModelStoreOwner
) : () -> ReceiptViewModel {
    /**
     * All three of these are fixed at null, so resolution never uses a qualifier or parameters,
     * and the extras always fall back to the fragment defaults.
     */
    private val qualifier: Qualifier? = null
    private val extrasProducer: (() -> CreationExtras)? = null
    private val parameters: ParametersDefinition? = null

    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): ReceiptViewModel {
        val viewModelStore = owner().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            ReceiptViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
