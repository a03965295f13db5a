// Stands in for the Fotoapparat camera library (no registry serves it): a camera with no device
// behind it that lets the liveness SDK's code run; frames reach the frame processor only if
// something feeds them.
package io.fotoapparat.selector

enum class LensPosition { Front, Back }

typealias LensPositionSelector = Iterable<LensPosition>.() -> LensPosition?

fun back(): LensPositionSelector = { firstOrNull { it == LensPosition.Back } }

fun front(): LensPositionSelector = { firstOrNull { it == LensPosition.Front } }
