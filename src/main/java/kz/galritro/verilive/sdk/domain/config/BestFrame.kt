/*
 * Serializable maximum width and height; @Keep stops code shrinkers from removing or renaming the
 * class.
 */
package kz.galritro.verilive.sdk.domain.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class BestFrame(
    val maxWidth: Int,
    val maxHeight: Int
)
