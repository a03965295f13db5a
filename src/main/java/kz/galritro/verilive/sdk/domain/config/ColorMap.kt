package kz.galritro.verilive.sdk.domain.config

import kotlinx.serialization.Serializable
import kz.galritro.verilive.sdk.domain.config.serializer.HexColorMapSerializer

@Serializable(HexColorMapSerializer::class)
class ColorMap(private val map: Map<String, Int>) : Map<String, Int> by map {

    /**
     * Throws NullPointerException without a "default" entry, and getOrDefault then throws too.
     */
    val default: Int
        get() = map["default"]!!

    // Falls back to the "default" color when the key is null or missing
    fun getOrDefault(key: String?): Int = key?.let { map[it] } ?: default
}
