/*
 * Reads a JSON object whose values are color strings and builds a ColorMap from each key to the
 * packed color int that Color.parseColor returns. It works only with the Json format, because it
 * takes the whole object as one JsonElement instead of decoding map entries through the
 * descriptor.
 */
package kz.galritro.verilive.sdk.domain.config.serializer

import android.graphics.Color
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.mapSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.serializer
import kz.galritro.verilive.sdk.domain.config.ColorMap

internal object HexColorMapSerializer : KSerializer<ColorMap> {
    @ExperimentalSerializationApi
    override val descriptor: SerialDescriptor =
        mapSerialDescriptor(serializer<String>().descriptor, serializer<String>().descriptor)

    override fun deserialize(decoder: Decoder): ColorMap {
        // Any decoder other than a JsonDecoder fails here.
        val input = decoder as? JsonDecoder ?: throw SerializationException("Expected Json Input")

        val jobj = input.decodeJsonElement() as? JsonObject ?: throw SerializationException("Expected JsonObject")
        // Each value is read as a JsonPrimitive, and content gives its text without quotes, so
        // "#FF0000" becomes #FF0000.
        val mapped = jobj.map { (key, value) ->
            key to (value as JsonPrimitive).content
        }
        // Color.parseColor turns #FF0000 into 0xFFFF0000 (opaque red) and throws
        // IllegalArgumentException on unknown text.
        return ColorMap(mapped.map { it.first to Color.parseColor(it.second) }.toMap())
    }

    override fun serialize(encoder: Encoder, value: ColorMap) {
        TODO("Not yet implemented")
    }
}
