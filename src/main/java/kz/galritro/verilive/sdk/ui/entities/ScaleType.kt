package kz.galritro.verilive.sdk.ui.entities

/**
 * Indexed by the scaleMode attribute in declaration order.
 */
enum class ScaleType {
    CenterInside,
    CenterCrop,
}
