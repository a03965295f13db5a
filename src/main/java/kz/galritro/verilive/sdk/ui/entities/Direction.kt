/*
 * Maps a verification update to the oval hint direction to show, falling back to Center when no
 * arrow is requested or the arrow type is neither LEFT nor RIGHT.
 */
package kz.galritro.verilive.sdk.ui.entities

import kz.galritro.verilive.sdk.data.verification.entities.ArrowType
import kz.galritro.verilive.sdk.data.verification.entities.VerificationUpdate

enum class Direction {
    Center,
    Left,
    Right,
}

internal fun VerificationUpdate.direction(): Direction = when {
    !showArrow -> Direction.Center
    this.arrowType == ArrowType.LEFT -> Direction.Left
    this.arrowType == ArrowType.RIGHT -> Direction.Right
    else -> Direction.Center
}
