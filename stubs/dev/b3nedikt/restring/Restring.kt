// Stand-in for dev.b3nedikt.restring's Restring entry point, which no registry serves: it keeps
// the string repository the app fills and the locale its strings are read for.
package dev.b3nedikt.restring

import android.content.Context
import dev.b3nedikt.restring.internal.DefaultLocaleProvider
import java.util.Locale

object Restring {

    /**
     * Null until init; the activities wrap their context only once it is set.
     */
    var stringRepository: StringRepository? = null

    /**
     * The locale the repository's strings are read for; setting it stops following the device
     * locale.
     */
    var locale: Locale
        get() = DefaultLocaleProvider.currentLocale
        set(value) {
            DefaultLocaleProvider.currentLocale = value
            DefaultLocaleProvider.isInitial = false
        }

    /** A process starts with an empty repository: the strings live in memory only. */
    fun init(context: Context) {
        stringRepository = MemoryStringRepository()
    }
}
