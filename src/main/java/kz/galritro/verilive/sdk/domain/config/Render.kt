/*
 * Holds the on-screen drawing settings for the oval, overlay, arrow and hint, decoded with
 * kotlinx.serialization. The color fields are read through HexColorMapSerializer and the overlay
 * transparency through TransparencyMapSerializer, not the default encoders.
 */
package kz.galritro.verilive.sdk.domain.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kz.galritro.verilive.sdk.domain.config.serializer.HexColorMapSerializer
import kz.galritro.verilive.sdk.domain.config.serializer.TransparencyMapSerializer

@Serializable
@Keep
data class Render(
    val oval: Boolean,
    @Serializable(with = HexColorMapSerializer::class)
    val ovalRingColor: ColorMap,
    val ovalWidth: Float,
    val overlay: Boolean,
    @Serializable(with = HexColorMapSerializer::class)
    val overlayColor: ColorMap,
    @Serializable(with = TransparencyMapSerializer::class)
    val overlayTransparency: TransparencyMap,
    val arrow: Boolean,
    @Serializable(with = HexColorMapSerializer::class)
    val arrowColor: ColorMap,
    @Serializable(with = HexColorMapSerializer::class)
    val arrowProgressColor: ColorMap,
    val hint: Boolean,
    @Serializable(with = HexColorMapSerializer::class)
    val hintTextColor: ColorMap,
    val hintFontType: String?,
    val hintUseProgressiveFontSize: Boolean,
    val hintProgressiveFontSizeMultiplier: Float?,
    val hintFontSize: Int,
    @Serializable(with = HexColorMapSerializer::class)
    val hintCloudColor: ColorMap,
)
