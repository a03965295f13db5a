/*
 * Save status parsed by name; only ENABLE sets isCanSave downstream.
 */
package kz.dorvovik.visaAliasImpl.network.model.enums

internal enum class EnumVisaSaveStatus {
    ENABLE, DISABLE
}
