package kz.galritro.veridoc.sdk.model

/**
 * Language of the component's texts; DEFAULT follows the app's locale.
 */
enum class Language(val locale: String?) {
    DEFAULT(null)
}
