/*
 * Wraps the error message the server attaches to a payer entry in history.
 */
package kz.dorvovik.requestToPay.data.api.network.dto.response.history

import com.google.gson.annotations.SerializedName

class PayerErrorDetails(
    @SerializedName("message")
    val message: String
)
