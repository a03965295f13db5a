package kz.galritro.veridoc.sdk.model

/**
 * Warnings the engine can report about a recognised document, with ids 0 to 3.
 */
enum class RecognitionWarning(val id: Int) {
    INCONSISTENT_BD_AND_IIN(0),
    GENDER_UNSPECIFIED_IN_IIN(1),
    DOCUMENT_EXPIRED(2),
    INCONSISTENT_TRANSLITERATION(3);

    companion object {
        @JvmStatic
        fun fromId(id: Int): RecognitionWarning? {
            for (warning in values()) {
                if (warning.id == id) {
                    return warning
                }
            }
            return null
        }
    }
}
