// Stand-in for dev.b3nedikt.restring's locale provider, which no registry serves: the locale
// Restring reads strings for, the device's until the app sets one.
package dev.b3nedikt.restring.internal

import java.util.Locale

object DefaultLocaleProvider {

    /**
     * True while no locale has been set, so the device locale is followed.
     */
    var isInitial: Boolean = true

    var currentLocale: Locale = Locale.getDefault()
        get() = if (isInitial) Locale.getDefault() else field
}
