/*
 * Fetches LocaleManager from the Koin scope of the given component on each call; Koin's get throws
 * if no matching definition exists.
 */
package kz.dorvovik.dashboard.presentation.fragments

import android.content.ComponentCallbacks
import kz.dorvovik.feature_locale.LocaleManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

class LocaleManagerLookup(
    private val callbacks: ComponentCallbacks,
) : Function0<LocaleManager> {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): LocaleManager = callbacks.getKoinScope().get()
}
