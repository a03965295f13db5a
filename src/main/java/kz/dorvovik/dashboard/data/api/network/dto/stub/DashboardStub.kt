/*
 * Gson-mapped dashboard stub: a required type plus an optional BigDecimal ttl and optional
 * content, each null when missing.
 */
package kz.dorvovik.dashboard.data.api.network.dto.stub

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class DashboardStub(
    @SerializedName("type") val type: DashboadType,
    @SerializedName("ttl") val ttl: BigDecimal?,
    @SerializedName("content") val content: Content?,
)
