package kz.dorvovik.payments.data.api.network.dto.response

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON strings "CATEGORY" and "MERCHANT" to these constants.
 */
enum class CatalogType {
    @SerializedName("CATEGORY")
    CATEGORY,

    @SerializedName("MERCHANT")
    MERCHANT
}
