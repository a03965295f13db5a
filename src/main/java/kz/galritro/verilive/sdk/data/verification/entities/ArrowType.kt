/*
 * Maps the serialized strings "left" and "right" to the two arrow directions.
 */
package kz.galritro.verilive.sdk.data.verification.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ArrowType {
    @SerialName("left")
    LEFT,

    @SerialName("right")
    RIGHT
}
