/*
 * Wraps a key and message pair parsed by Gson, and derives display text and checks from them.
 */
package kz.dorvovik.base_history.models.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Type(
    @SerializedName("key") val key: String?,
    @SerializedName("message") val message: String?,
): Parcelable {
    fun isCardPurchase() = key == "history_operation_type_card_purchase"
    /**
     * A non-null message is always returned, even if it is empty; otherwise the key picks a
     * fallback, e.g. topUp with no message gives Пополнение.
     */
    val description: String
        get() = when (key) {
            "payment" -> this.message ?: "Платеж в приложении"
            "topUp" -> this.message ?: "Пополнение"
            "transfer" -> this.message ?: "Перевод"
            "cardPurchase" -> this.message ?: "Покупка"
            else -> this.message ?: "Неизвестный статус"
        }
    /**
     * Unlike description, an empty message also falls back, first to key and then to an empty
     * string if key is null.
     */
    val text: String get() = if (message == null || message.isEmpty()) key ?: "" else message

    fun isPaymentComplete() = key == "history_operation_status_completed"
}
