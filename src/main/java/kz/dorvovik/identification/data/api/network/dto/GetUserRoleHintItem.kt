/*
 * Parcelable role hint entry parsed by Gson: a role name with its descriptions and max amounts,
 * each nullable.
 */
package kz.dorvovik.identification.data.api.network.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetUserRoleHintItem(
    @SerializedName("descriptions") val descriptions: List<Description>?,
    @SerializedName("maxAmounts") val maxAmounts: List<MaxAmount>?,
    @SerializedName("role") val role: String?
) : Parcelable
