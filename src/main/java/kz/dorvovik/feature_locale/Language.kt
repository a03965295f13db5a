/*
 * Supported UI languages, each with a display label and language code.
 */
package kz.dorvovik.feature_locale

enum class Language(val serverValue: String, val code: String) {
    RU("Русский", "ru"),
    EN("English", "en"),
    KZ("Қазақша", "kk")
}
