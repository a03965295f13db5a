package kz.dorvovik.requestToPay.data.api.network.dto.response.history

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Class for mapping history list item
 */
@Parcelize
class PayerHistory(
    @SerializedName(value = "r2pTransactionId")
    val transactionId: String,
    @SerializedName(value = "payeeFullName")
    val payeeFullName: String?,
    @SerializedName(value = "reqAmount")
    val reqAmount: BigDecimal,
    @SerializedName(value = "transactionStatus")
    val transactionStatus: String,
    @SerializedName(value = "payeeMsisdn")
    val payeePhoneNumber: String,
    @SerializedName(value = "createdDate")
    val createdDate: String
) : Parcelable
