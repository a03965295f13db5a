package kz.dorvovik.payments.data.api.network.dto.response

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON strings "ACCOUNT", "MOBILE" and "BONUS" to these constants.
 */
enum class CoveredBalanceAccountType {
    @SerializedName("ACCOUNT") ACCOUNT,
    @SerializedName("MOBILE") MOBILE,
    @SerializedName("BONUS") BONUS
}
