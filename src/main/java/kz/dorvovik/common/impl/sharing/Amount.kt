/*
 * Pairs an exact BigDecimal amount with its display text; it is parcelable and mapped by Gson to
 * the keys value and formatted.
 */
package kz.dorvovik.common.impl.sharing

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class Amount(
    @SerializedName("value")
    val value: BigDecimal,
    @SerializedName("formatted")
    val formatted: String
) : Parcelable
