/*
 * Describes one dashboard card. Every field is nullable, and the nested Converter turns the whole
 * object into a Gson JSON string and back for Room. The expiration and localized messages are
 * embedded, while actions use the card action converter.
 */
package kz.dorvovik.common.impl.model.dashboard

import androidx.room.Embedded
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kz.dorvovik.common.impl.model.card.CardAction
import kz.dorvovik.common.impl.model.common.LocalizedMessage

/**
 * Registers the nested Converter with Room for this type.
 */
@TypeConverters(DashboardCardData.Companion.Converter::class)
data class DashboardCardData(
    val uid: String?,
    val number: String?,
    val type: String?,
    val state: String?,
    val blockDisplayFullData: Boolean?,
    val miiType: String?,
    @Embedded
    val expiration: DashboardCardExpiration?,
    @Embedded
    val actionTitle: LocalizedMessage?,
    @Embedded
    val description: LocalizedMessage?,
    @Embedded
    val title: LocalizedMessage?,
    val isPinCodeSet: Boolean? = null,
    @TypeConverters(CardAction.Companion.Converter::class)
    @SerializedName("actions")
    var actions: List<CardAction>? = emptyList()
) {
    /**
     * Exact string match, so a null or differently cased state gives false.
     */
    fun isStatePending(): Boolean = state == STATE_PENDING

    // Actions are reported under the label "cardActions"
    override fun toString(): String {
        return "DashboardCardData(uid=$uid, number=$number, type=$type, state=$state, " +
            "blockDisplayFullData=$blockDisplayFullData, miiType=$miiType, expiration=$expiration, " +
            "actionTitle=$actionTitle, description=$description, title=$title, " +
            "isPinCodeSet=$isPinCodeSet, cardActions=$actions)"
    }

    companion object {
        class Converter {
            @TypeConverter
            fun toMessage(data: String): DashboardCardData {
                // Gson creates the object without Kotlin defaults, so a missing "actions" key may
                // leave actions null.
                return Gson().fromJson(data, DashboardCardData::class.java)
            }

            @TypeConverter
            fun fromMessage(message: DashboardCardData): String {
                // A fresh Gson is built on every call; null fields are omitted from the output.
                return Gson().toJson(message)
            }
        }

        /**
         * Known state strings; only STATE_PENDING is checked here.
         */
        const val STATE_ACTIVE = "ACTIVE"
        const val STATE_RESTRICTED = "RESTRICTED"
        const val STATE_PENDING = "PENDING"
        const val STATE_CREATED = "CREATED"
        const val STATE_BLOCKED = "BLOCKED"
    }
}
