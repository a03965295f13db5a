/*
 * Gson model of one toggle as the server returns it, with toEntity turning it into the domain
 * FeatureModel.
 */
package kz.dorvovik.featuretoggleimpl.remote.model

import com.google.gson.annotations.SerializedName

import kz.dorvovik.featuretoggleapi.model.FeatureModel

class FeatureToggleResponse(
    @SerializedName("key") val key: String,
    @SerializedName("enabled") var enabled: Boolean?,
    @SerializedName("cause") val cause: Cause?,
) {
    /**
     * A null enabled becomes false, and a null cause leaves both cause fields null. For example,
     * {"key":"a"} maps to enabled=false, causeKey=null, causeMessage=null.
     */
    fun toEntity(): FeatureModel = FeatureModel(
        key = this.key,
        enabled = this.enabled ?: false,
        causeKey = cause?.key,
        causeMessage = cause?.message,
    )
}
