/*
 * Carries the optional New Year promotion block attached to a history entry, parsed by Gson and
 * parcelled along with HistoryItem.
 */
package kz.dorvovik.base_history.models.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.LocalizedMessage

/**
 * Only matchedDigitsLength and status are declared non-null. Every text, image and action field
 * may be absent.
 */
@Parcelize
data class NewYearPromoDto(
    @SerializedName("title")
    val title: LocalizedMessage?,
    @SerializedName("header")
    val header: LocalizedMessage?,
    @SerializedName("description")
    val description: LocalizedMessage?,
    @SerializedName("matchedDigitsLength")
    val matchedDigitsLength: Int,
    @SerializedName("status")
    val status: PromoStatus,
    @SerializedName("image")
    val image: String?,
    @SerializedName("action")
    val action: Action?
) : Parcelable
