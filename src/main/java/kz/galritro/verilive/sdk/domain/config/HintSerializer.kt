/*
 * Maps Hint to and from a plain string for kotlinx.serialization: decoding passes the text to
 * Hint.fromString, so an unrecognised name becomes UnknownCommand instead of failing, and encoding
 * writes the constant's name.
 */
package kz.galritro.verilive.sdk.domain.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object HintSerializer : KSerializer<Hint> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Hint", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Hint = Hint.fromString(decoder.decodeString())

    /**
     * Every constant round-trips, since valueOf accepts each written name, UnknownCommand
     * included.
     */
    override fun serialize(encoder: Encoder, value: Hint) {
        encoder.encodeString(value.name)
    }
}
