package kz.galritro.veridoc.sdk.model

/**
 * Whether one image of the document is read, or its front and then its back.
 */
enum class RecognitionMode {
    SINGLE_IMAGE,
    TWO_SIDED_DOCUMENT
}
