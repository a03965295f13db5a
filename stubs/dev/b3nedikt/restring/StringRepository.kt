// Stand-in for dev.b3nedikt.restring's string repositories, which no registry serves: strings
// the app puts in, kept per locale and keyed by the string resource's entry name.
package dev.b3nedikt.restring

import java.util.Locale

interface StringRepository {
    fun getString(locale: Locale, key: String): CharSequence?
}

interface MutableStringRepository : StringRepository {
    /**
     * Reading a locale that has no strings yet gives a new empty map kept for it, so the app can
     * put a locale's strings in with strings[locale]?.putAll(map).
     */
    val strings: Map<Locale, MutableMap<String, CharSequence>>
}

class MemoryStringRepository : MutableStringRepository {

    override val strings: Map<Locale, MutableMap<String, CharSequence>> = LocaleStrings()

    override fun getString(locale: Locale, key: String): CharSequence? =
        (strings as LocaleStrings).getIfPresent(locale)?.get(key)

    private class LocaleStrings : HashMap<Locale, MutableMap<String, CharSequence>>() {
        fun getIfPresent(locale: Locale): MutableMap<String, CharSequence>? = super.get(locale)

        override fun get(key: Locale): MutableMap<String, CharSequence> =
            super.get(key) ?: HashMap<String, CharSequence>().also { put(key, it) }
    }
}
