/*
 * Holds one transaction's details that Gson reads from JSON using the keys in each SerializedName,
 * and can be passed between Android components as a Parcelable.
 */
package kz.dorvovik.base_history.models.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Type, status, sender and recipient are each a key and message pair; only mcc, image and comment
 * may be null.
 */
@Parcelize
data class TransactionDetails(
    @SerializedName("type") val type: Type,
    @SerializedName("status") val status: Type,
    @SerializedName("sender") val sender: Type,
    @SerializedName("recipient") val recipient: Type,
    @SerializedName("mcc") val mcc: Type?,
    @SerializedName("image") val image: String?,
    @SerializedName("actions") val actions: List<Action>,
    @SerializedName("comment") val comment: String?,
): Parcelable
