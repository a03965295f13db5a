package kz.galritro.verilive.sdk.domain.config

import kotlinx.serialization.Serializable

@Serializable(with = HintSerializer::class)
enum class Hint {
    noHint, // No hint
    noFace, // No face
    badLight, // Bad light
    closer, // Move closer
    away, // Move away
    closerToCenter, // Move closer to center
    targetLeft, // Target left
    targetRight, // Target right
    targetCenter, // Target center
    sessionSuccess, // Session success
    sessionFailure, // Session failure
    sessionError, // Session error
    waitForProcessing, // Wait for processing
    faceMask, // Face mask
    obstacle, // Obstacle
    tooBright, // Too bright
    tooDark, // Too dark
    UnknownCommand; // Unknown command

    companion object {
        /**
         * Matching is exact and case-sensitive on the constant name. Any unmatched string,
         * including an empty one, becomes UnknownCommand instead of throwing, so unfamiliar hint
         * names don't break decoding.
         */
        fun fromString(value: String) = try {
            Hint.valueOf(value)
        } catch (ignored: IllegalArgumentException) {
            UnknownCommand
        }
    }
}
