/*
 * Names the two faces of a document, front and back.
 */
package kz.galritro.veridoc.sdk.model

enum class DocumentSide {
    FRONT,
    BACK
}
