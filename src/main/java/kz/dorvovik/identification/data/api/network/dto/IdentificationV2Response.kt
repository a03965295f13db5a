/*
 * Holds identification result texts as nullable LocalizedMessage values together with a role
 * string; @Parcelize generates the Parcelable code, so an instance can travel in a Bundle, but
 * only if LocalizedMessage is a type Parcelize supports.
 */
package kz.dorvovik.identification.data.api.network.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import kz.dorvovik.common.impl.model.common.LocalizedMessage

@Parcelize
class IdentificationV2Response(
    @SerializedName("description")
    val description: LocalizedMessage?,
    @SerializedName("role")
    val role: String?,
    @SerializedName("title")
    val title: LocalizedMessage?,
    @SerializedName("hintButtonTitle")
    val hintButtonTitle: LocalizedMessage?,
    @SerializedName("hintTitle")
    val hintTitle: LocalizedMessage?,
    @SerializedName("hintDescription")
    val hintDescription: LocalizedMessage?,
) : Parcelable
