/*
 * Lists the kinds of merchant form field, each read by Gson from the identical upper-case JSON
 * string.
 */
package kz.dorvovik.payments.data.api.network.dto.response.merchant

import com.google.gson.annotations.SerializedName

/**
 * Gson turns a string not listed here into null, so key and type in MerchantField may be null.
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
    SELECT,

    @SerializedName("ACCEPTOR_ID")
    ACCEPTOR_ID,

    @SerializedName("OTP")
    OTP,

    @SerializedName("REWARD_PROMOCODE")
    REWARD_PROMOCODE,

    @SerializedName("DATE")
    DATE,

    @SerializedName("STRING")
    STRING,

    @SerializedName("IIN")
    IIN
}
