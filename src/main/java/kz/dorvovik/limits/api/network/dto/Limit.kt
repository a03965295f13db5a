/*
 * One card limit as returned by the server, with localized texts and rounded amounts for the
 * current value, the remaining value and the maximum.
 */
package kz.dorvovik.limits.api.network.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import kz.dorvovik.common.impl.model.common.LocalizedMessage
import kz.dorvovik.common.impl.model.common.RoundedValue

@Parcelize
data class Limit(
    @SerializedName("current")
    val current: RoundedValue?,
    @SerializedName("description")
    val description: LocalizedMessage?,
    @SerializedName("detailedDescription")
    val detailedDescription: LocalizedMessage?,
    @SerializedName("limitId")
    val limitId: Int?,
    @SerializedName("limitValue")
    val limitValue: RoundedValue?,
    @SerializedName("maxLimitValue")
    val maxLimitValue: RoundedValue?,
    @SerializedName("remains")
    val remains: RoundedValue?,
    @SerializedName("status")
    val status: LimitStatus?,
    @SerializedName("title")
    val title: LocalizedMessage?,
) : Parcelable
