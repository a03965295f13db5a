/*
 * Turns an Action into a deep-link URL string or Uri. The page comes first as a query parameter,
 * and each param follows. Only param values pass through Uri.encode.
 */
package kz.dorvovik.common.impl.model.common

import android.net.Uri
import org.json.JSONObject

object ActionParser {
    private const val HOST = "https://"
    private const val PATH = "deeplink.example/"

    fun getNavigationString(action: Action): String {
        var result = "?page=${action.page}"
        action.params?.let { map ->
            val paramsJson = JSONObject(map as Map<*, *>)
            for (item in paramsJson.keys()) {
                result += "&$item" + "=" + Uri.encode(paramsJson.getString(item))
            }
        }
        return "$HOST$PATH$result"
    }

    fun parseNavigationUri(action: Action): Uri {
        return Uri.parse(getNavigationString(action))
    }

}
