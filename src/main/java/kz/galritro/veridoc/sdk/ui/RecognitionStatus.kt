package kz.galritro.veridoc.sdk.ui

/**
 * Status of the recognition after a frame; every status but IN_PROGRESS ends the current scan.
 */
enum class RecognitionStatus {
    IN_PROGRESS,
    SUCCESS_FRONT_SIDE,
    FINISHED,
    FAILURE,
    FIELDS_CHECK_FAIL,
    CROSS_SIDE_CHECK_FAIL,
    SHOW_FRONT_FAIL,
    SHOW_BACK_FAIL,
    BLURRY_ERROR,
    GLARE_ERROR,
    PHOTOCOPY_ERROR,
    DOCUMENT_NOT_FOUND_ERROR,
    UNDEFINED_ERROR
}
