/*
 * Decodes a string-to-float map with the stock map serializer and wraps it unchanged in a
 * TransparencyMap. A "default" entry must therefore come from the input for
 * TransparencyMap.default to resolve.
 */
package kz.galritro.verilive.sdk.domain.config.serializer

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.mapSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer
import kz.galritro.verilive.sdk.domain.config.TransparencyMap

internal object TransparencyMapSerializer: KSerializer<TransparencyMap> {
    @ExperimentalSerializationApi
    override val descriptor: SerialDescriptor =
        mapSerialDescriptor(serializer<String>().descriptor, serializer<Float>().descriptor)

    override fun deserialize(decoder: Decoder): TransparencyMap {
        // Unlike the color serializer, this works with any format, e.g. {"default": 0.5} gives a
        // default of 0.5.
        return TransparencyMap(decoder.decodeSerializableValue(MapSerializer(String.serializer(), Float.serializer())))
    }

    override fun serialize(encoder: Encoder, value: TransparencyMap) {
        TODO("Not yet implemented")
    }
}
