/*
 * Pairs a nullable LocalizedMessage description with a nullable LocalizedMessage value; @Parcelize
 * generates the Parcelable code, so instances can be passed between Android components.
 */
package kz.dorvovik.identification.data.api.network.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import kz.dorvovik.common.impl.model.common.LocalizedMessage

@Parcelize
class MaxAmount(
    @SerializedName("description")
    val description: LocalizedMessage?,
    @SerializedName("value")
    val value: LocalizedMessage?
) : Parcelable
