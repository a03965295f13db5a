/*
 * Declares reading and writing the current language code and a flow of string-to-string
 * localization maps; the companion holds the key name and the supported codes.
 */
package kz.dorvovik.common.impl.sharing

import kotlinx.coroutines.flow.Flow

interface LocaleRepository {

    fun getLanguage(): String
    fun setLanguage(value: String)
    val currentLocalization: Flow<HashMap<String, String>>

    companion object {
        const val LANGUAGE = "language"
        // LanguageCheck also maps "kz" to this code.
        const val LANGUAGE_KZ = "kk"
        const val LANGUAGE_RU = "ru"
        const val LANGUAGE_EN = "en"
    }
}
