/*
 * Describes a navigation target as a page identifier plus optional string parameters. Field names
 * are bound to JSON keys for Gson, and the class is Parcelable so it can be passed between Android
 * components. The nested Converter lets Room store an Action in one text column as JSON and read
 * it back. PAGE collects the page identifiers that values of page are compared against.
 */
package kz.dorvovik.common.impl.model.common

import android.os.Parcelable
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so both page and the
 * nullable params map travel in a Parcel.
 */
@Parcelize
@TypeConverters(Action.Companion.Converter::class)
data class Action(@SerializedName("page") val page: String,
                       @SerializedName("params") val params: Map<String, String>?) : Parcelable {

    companion object {
        class Converter {
            /**
             * Builds a new Gson instance on every call; a null Action is written as the JSON text
             * "null".
             */
            @TypeConverter
            fun fromValue(value: Action?): String =
                    Gson().toJson(value)

            /**
             * Gson returns null for a null input string, so an empty column maps back to a null
             * Action.
             */
            @TypeConverter
            fun toValue(data: String?): Action? =
                    Gson().fromJson(data, Action::class.java)
        }
    }

    /**
     * Identifiers are matched as exact strings, so similar values such as WEB_VIEW_PAGE and
     * WEBVIEW name different pages.
     */
    object PAGE{
        const val PAGE_ATTACH_BALANCE = "ATTACH_BALANCE"
        const val PAGE_WEB_VIEW = "WEB_VIEW_PAGE"
        const val PAGE_ATTACH_BALANCE_DETAILED = "ATTACH_BALANCE_DETAILED"
        const val PAGE_ATTACH_OTP = "ATTACH_BALANCE_OTP"
        const val PAGE_PAYMENTS_OTP = "PAYMENTS_OTP"
        const val PAGE_LIMITS = "LIMITS"
        const val PAGE_STATUS = "STATUS"
        const val PAGE_SAVE_CARD_DELETE = "SAVE_CARD_DELETE"
        const val PAGE_SAVE_CARD_EDIT = "SAVE_CARD_EDIT"
        const val PAGE_CODE_WORD = "CODE_WORD"
        const val PAGE_CODE_WORD_OTP = "CODE_WORD_OTP"
        const val PAGE_BLOCK_CARD_OTP = "BLOCK_CARD_OTP"
        const val PAGE_CARD_PENDING = "VIRTUAL_CARD_PENDING"
        const val PAGE_REFERRAL_TERMS = "REFERRAL_TERMS"
        const val ADDRESS = "ADDRESS"
        const val PAGE_WEBVIEW = "WEBVIEW"
        const val PAGE_PDF_VIEWER = "PDF_VIEWER"
        const val PAGE_IDENTIFICATION_SUPPORT = "IDENTIFICATION_SUPPORT"
        const val PAGE_CHANGE_PIN = "CARD_CHANGE_PIN"
        const val FLUTTER_PAYMENTS = "FLUTTER_PAYMENTS"
        const val PAGE_PAYMENT = "PAYMENT"
        const val PAGE_PINCODE = "PINCODE"
        const val PAGE_NOTIFICATION_CATEGORIES = "NOTIFICATION_CATEGORIES"
        const val NOTIFICATION_ITEMS = "NOTIFICATION_ITEMS"
        const val PAGE_THIRD_PARTY_BANKS = "THIRD_PARTY_BANKS"
        const val PAGE_PAYMENT_CATALOG = "PAYMENTS"
        const val PAGE_VISA_ALIAS_MAIN = "VisaAliasMainPage"
        const val PAGE_TRUST_PAYMENT = "BEELINE_TRUST_PAYMENT"
    }
}
