/*
 * Models one entry of a client's account history as Gson parses it from JSON and as it is passed
 * between Android components through Parcelable. The stored fields stay raw. currentDate,
 * paymentStatus and paymentType are computed on every read. The latter two look up the
 * transactionDetails status and type keys in the nested enums, which fall back to a default on any
 * unmatched key.
 */
package kz.dorvovik.base_history.models.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.Parcelize
import kz.dorvovik.base_history.models.enums.Direction
import kz.dorvovik.common.impl.sharing.Amount
import kz.dorvovik.network.utils.DateUtils

/**
 * Элемент транзакции и оборота по счёту клиента.
 *
 * @param transactionId Уникальный идентификатор транзакции
 * @param amount Сумма операции
 * @param origAmount Исходная сумма операции
 * @param commission Комиссия
 * @param transactionDateTime Дата и время транзакции
 */
@Parcelize
data class HistoryItem(
    @SerializedName("innerTransactionId")
    val innerTransactionId: BigDecimal?,

    @SerializedName("transactionId")
    val transactionId: BigDecimal,

    @SerializedName("amount")
    val amount: Amount,

    @SerializedName("direction")
    val direction: Direction,

    @SerializedName("origAmount")
    val origAmount: Amount,

    @SerializedName("commission")
    val commission: Amount,

    @SerializedName("transactionDateTime")
    val transactionDateTime: String,

    @SerializedName("transactionDetails")
    val transactionDetails: TransactionDetails,

    @SerializedName("newYearPromo")
    var newYearPromo: NewYearPromoDto? = null,
) : Parcelable {

    /**
     * Recomputed on each access, with nothing cached. The pattern has seconds precision and no
     * zone or fraction part, and the parse is delegated to DateUtils.parseDateOrNow.
     */
    val currentDate: Date
        get() = DateUtils.parseDateOrNow(transactionDateTime, "yyyy-MM-dd'T'HH:mm:ss")

    val paymentStatus: PaymentStatus
        get() = PaymentStatus.byStringValue(transactionDetails.status.key)

    val paymentType: PaymentType
        get() = PaymentType.byStringValue(transactionDetails.type.key)

    /**
     * Each constant carries the key string the server sends, and the lookup compares it for exact
     * equality.
     */
    enum class PaymentStatus(private val serverValue: String) {
        CREATED("history_operation_status_created"),
        PENDING("history_operation_status_pending"),
        PROCESSING("history_operation_status_processing"),
        ON_PAYMENT("history_operation_status_on_payment"),
        COMPLETED("history_operation_status_completed"),
        DECLINED("history_operation_status_declined"),
        REVERSING("history_operation_status_reversing"),
        REVERSED("history_operation_status_reversed"),
        ERROR("history_operation_status_error");

        companion object {
            /**
             * Scans the constants in declaration order. For example, a key of
             * history_operation_status_pending gives PENDING, while null or any unknown key gives
             * ERROR.
             */
            fun byStringValue(value: String?): PaymentStatus {
                return values().firstOrNull { it.serverValue == value } ?: ERROR
            }
        }
    }

    /**
     * TOP_UP and TOP_UP_VISA share one server value, as do CASHOUT and CASH_OUT_VISA, so a lookup
     * by key always yields the first-declared constant of each pair.
     */
    enum class PaymentType(private val serverValue: String) {
        PAYMENT("history_operation_type_payment"),
        PURCHASE("history_operation_type_card_purchase"),
        TOP_UP("history_operation_type_topup"),
        TOP_UP_VISA("history_operation_type_topup"),
        TRANSFER("history_operation_type_transfer"),
        TRANSFER_V2("history_operation_type_mobile_transfer"),
        CASHOUT("history_operation_type_cashout"),
        CASH_OUT_VISA("history_operation_type_cashout"),
        ACCRUAL("bonus_history_accrual"),
        BONUS("history_operation_type_bonus"),
        TOP_UP_BONUS("history_operation_type_topup_bonus"),
        WITHDRAW("bonus_history_withdraw");

        companion object {
            /**
             * A null or unrecognized key is treated as PAYMENT rather than failing.
             */
            fun byStringValue(value: String?): PaymentType {
                return values().firstOrNull { it.serverValue == value }
                    ?: PAYMENT
            }
        }
    }
}
