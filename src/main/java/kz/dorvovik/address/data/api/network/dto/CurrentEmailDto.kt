/*
 * Gson model of the email for both reading and saving. The emailAgreement field maps to the JSON
 * key emailNotifsAgreement.
 */
package kz.dorvovik.address.data.api.network.dto

import com.google.gson.annotations.SerializedName

class CurrentEmailDto(
    @SerializedName("email")
    val email: String,
    @SerializedName("emailNotifsAgreement")
    val emailAgreement: Boolean
)
