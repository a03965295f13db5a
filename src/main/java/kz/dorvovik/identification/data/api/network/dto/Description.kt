/*
 * Gson- and Parcelable-mapped pair of a nullable active flag and a localized description message.
 */
package kz.dorvovik.identification.data.api.network.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kz.dorvovik.common.impl.model.common.LocalizedMessage

@Parcelize
class Description(
    @SerializedName("active") val active: Boolean?,
    @SerializedName("description")val description: LocalizedMessage?
) : Parcelable
