/*
 * Gson maps one entry of the third-party bank list onto this class. image and deepLink are
 * nullable, while title is declared non-null.
 */
package kz.dorvovik.topup.data.api.network.dto.response

import com.google.gson.annotations.SerializedName

import kz.dorvovik.common.impl.model.common.LocalizedMessage

class ThirdPartyBankItemDto(
    @SerializedName("title")
    val title: LocalizedMessage,
    @SerializedName("image")
    val image: String?,
    @SerializedName("deepLink")
    val deepLink: String?,
)
