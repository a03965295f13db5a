package kz.dorvovik.payments.data.api.network.dto.response.merchant

import com.google.gson.annotations.SerializedName

/**
 * Used for both MerchantField.key and MerchantField.type. A wire value that matches no constant
 * deserializes to null rather than throwing.
 */
enum class FieldType {
    @SerializedName("ACCOUNT")
    ACCOUNT,

    @SerializedName("AMOUNT")
    AMOUNT,

    @SerializedName("BUTTON")
    BUTTON,

    @SerializedName("PHONE")
    PHONE,

    @SerializedName("NUMBER")
    NUMBER,

    @SerializedName("TEXT")
    TEXT,

    @SerializedName("EMAIL")
    EMAIL,

    @SerializedName("SELECT")
    SELECT
}
