/*
 * Models one dashboard item reply whose "data" field can take several shapes, resolved by a custom
 * Gson deserializer. The deserializer first maps the whole JSON into the class to get the state,
 * then inspects "data": an object with a balance field becomes cashbackData, any other object
 * becomes overdraftData, and an array becomes subItems. When "data" is missing, is JSON null or is
 * a primitive, none of these three fields is set from it.
 */
package kz.dorvovik.dashboard.data.api.network.dto

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class DashboardItemResponse(@SerializedName("state") val state: String) {

    @Expose
    @SerializedName("cashbackData")
    var cashbackData: DashboardCashbackData? = null

    @Expose
    @SerializedName("overdraftData")
    var overdraftData: DashboardOverdraftData? = null

    @Expose
    @SerializedName("subItems")
    var subItems: List<DashboardSubItemData>? = null

    class DashboardItemDeserializer : JsonDeserializer<DashboardItemResponse> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): DashboardItemResponse {
            // A fresh Gson without this deserializer is used, so the call does not recurse. It
            // fills state, plus any top-level keys literally named cashbackData, overdraftData or
            // subItems.
            val response: DashboardItemResponse = Gson().fromJson(json, DashboardItemResponse::class.java)

            val jsonObject: JsonObject? = when {
                json != null -> {
                    if (json.isJsonObject) json.asJsonObject
                    else throw IllegalStateException("Not a JSON Object: $json")
                }
                else -> null
            }

            if (jsonObject != null) {
                val jsonDataElement = jsonObject.get("data")
                if (jsonDataElement != null && jsonDataElement.isJsonNull.not()) {
                    // The element is serialized back to a string and then parsed again into
                    // whichever type is chosen below.
                    val s = jsonDataElement.toString()
                    if (jsonDataElement.isJsonObject) {
                        // A "balance" field marks cashback data; anything else is overdraft data
                        if (jsonDataElement.asJsonObject.has("balance").not()) {
                            val cashbackType =
                                object : TypeToken<DashboardOverdraftData>() {}.type
                            response.overdraftData = Gson().fromJson(s, cashbackType)
                        } else {
                            val cashbackType =
                                object : TypeToken<DashboardCashbackData>() {}.type
                            response.cashbackData = Gson().fromJson(s, cashbackType)
                        }
                    } else if (jsonDataElement.isJsonArray) {
                        // The array is parsed as a list whose elements may be null, so a
                        // two-element array gives a two-entry list.
                        val subItemListType =
                            object : TypeToken<ArrayList<DashboardSubItemData?>?>() {}.type
                        response.subItems = Gson().fromJson(s, subItemListType)
                    }
                }
            }

            return response;
        }
    }
}
