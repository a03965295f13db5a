/*
 * Carries one serializable update of render settings for an oval ring, overlay, arrow and hint,
 * with colors kept as strings and most settings nullable.
 */
package kz.galritro.verilive.sdk.data.verification.entities

import kotlinx.serialization.Serializable
import kz.galritro.verilive.sdk.domain.config.Hint
import kz.galritro.verilive.sdk.domain.config.HintSerializer

/**
 * Only hintText has a default, so with default decoding it alone may be missing from the input; it
 * is decoded through HintSerializer, and the animation flag must always be present and non-null.
 */
@Serializable
data class RenderUpdate(
    val ovalRing: Boolean?,
    val ovalRingColor: String?,
    val overlay: Boolean?,
    val overlayColor: String?,
    val overlayTransparency: String?,
    val arrow: Boolean?,
    val arrowColor: String?,
    val arrowProgress: Float?,
    val arrowProgressColor: String?,
    val hint: Boolean?,
    @Serializable(with = HintSerializer::class)
    val hintText: Hint? = null,
    val hintTextColor: String?,
    val hintCloudColor: String?,
    val startOvalChangeAnimationAtThisFrame: Boolean
)
