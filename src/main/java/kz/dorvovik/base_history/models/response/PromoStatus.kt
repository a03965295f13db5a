/*
 * Lists the states a promotion can report from the server.
 */
package kz.dorvovik.base_history.models.response

import com.google.gson.annotations.SerializedName

/**
 * Gson maps each wire string to the constant with the identical name.
 */
enum class PromoStatus {
    @SerializedName("AVAILABLE")
    AVAILABLE,

    @SerializedName("PROCESSING")
    PROCESSING,

    @SerializedName("CANCELLED")
    CANCELLED,

    @SerializedName("PROCESSED")
    PROCESSED,

    @SerializedName("UNAVAILABLE")
    UNAVAILABLE
}
