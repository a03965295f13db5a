/*
 * Names validation checks; without @SerializedName, Gson matches JSON strings to these constant
 * names exactly.
 */
package kz.dorvovik.payments.data.api.network.dto.response.merchant

enum class MerchantFieldValidationType {
    VT_EMPTY,
    VT_LENGTH_RANGE,
    VT_LENGTH,
    VT_RANGE,
    VT_REGEX
}
