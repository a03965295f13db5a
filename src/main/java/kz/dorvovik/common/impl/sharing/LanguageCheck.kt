/*
 * Normalises a language name to one of the three codes LocaleRepository defines.
 */
package kz.dorvovik.common.impl.sharing

import java.util.Locale

object LanguageCheck {

    /**
     * Matching ignores case: "KZ" or "kk" give "kk", "RU" gives "ru", and any other name gives
     * "en".
     */
    fun getEnabledLanguage(name: String): String =
        when (name.lowercase(Locale.ROOT)) {
            "kz",
            LocaleRepository.LANGUAGE_KZ -> LocaleRepository.LANGUAGE_KZ

            LocaleRepository.LANGUAGE_RU -> LocaleRepository.LANGUAGE_RU

            else -> LocaleRepository.LANGUAGE_EN
        }
}
