package kz.galritro.verilive.sdk.domain.config

import kotlinx.serialization.Serializable
import kz.galritro.verilive.sdk.domain.config.serializer.TransparencyMapSerializer

@Serializable(with = TransparencyMapSerializer::class)
class TransparencyMap internal constructor(
    private val map: Map<String, Float>
) : Map<String, Float> by map {
    // Falls back to the "default" entry when the key is null or absent
    fun getOrDefault(key: String?): Float {
        return key?.let {
            map[key]
        } ?: default
    }

    /**
     * Throws NullPointerException when the map has no "default" entry, which also breaks
     * getOrDefault for null or absent keys.
     */
    val default get() = map["default"]!!
}
