/*
 * Immutable device description; additionalData is the only optional field and defaults to null.
 */
package kz.dorvovik.common.entities

data class DeviceEntity(
    val additionalData: Map<String, String>? = null,
    val deviceId: String,
    val modelOfPhone: String,
    val osVersion: String
)
