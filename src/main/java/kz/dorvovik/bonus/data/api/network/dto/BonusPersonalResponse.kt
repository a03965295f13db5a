/*
 * Gson model for one personal bonus entry: header and description texts, a Redirect value and an
 * image string.
 */
package kz.dorvovik.bonus.data.api.network.dto

import com.google.gson.annotations.SerializedName
import kz.dorvovik.bonus.data.api.network.dto.enum_.Redirect

data class BonusPersonalResponse(
    @SerializedName("header")
    val header: Message,
    @SerializedName("description")
    val description: Message,
    @SerializedName("redirect")
    val redirect: Redirect,
    @SerializedName("image")
    val image: String,
)
