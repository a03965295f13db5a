package kz.galritro.veridoc.sdk.model

/**
 * Document types that the engine can be set to, each with a numeric id and an aspect ratio. The
 * ids have gaps, so an id does not match the entry's ordinal.
 */
enum class DocumentType(val id: Int, val aspectRatio: Float) {
    UNKNOWN(0, 1.586F),
    IDENTITY_DOCUMENT(1, 1.586F),
    MRZ(28, 1.586F),
    MRZ_TD1(29, 1.586F),
    MRZ_TD2(30, 1.42F),
    MRZ_TD3(31, 1.42F),
    SIM(32, 1.586F),
    KZ_RESPERMIT(33, 1.586F),
    SIM2(40, 1.586F),
    MRZ_TD3_RUS_INTERNAL(41, 1.42F),
    PASSPORT(42, 1.42F),
    PASSPORT_TD3(43, 1.42F),
    PASSPORT_RUS_INTERNAL(44, 1.42F);

    companion object {
        @JvmStatic
        fun fromId(id: Int): DocumentType {
            for (type in values()) {
                if (type.id == id) {
                    return type
                }
            }
            return UNKNOWN
        }
    }
}
