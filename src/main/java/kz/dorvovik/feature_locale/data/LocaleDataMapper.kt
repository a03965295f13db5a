/*
 * Turns a JSON translation response into a key-to-string map. The instance mapper delegates to the
 * companion function, so parsing can also run without an instance.
 */
package kz.dorvovik.feature_locale.data

import kz.dorvovik.common.api.mapper.Mapper
import okhttp3.ResponseBody
import org.json.JSONObject

class LocaleDataMapper : Mapper<ResponseBody, HashMap<String, String>> {

    override fun map(origin: ResponseBody): HashMap<String, String> {
        return parseTranslations(origin)
    }

    companion object {
        fun parseTranslations(origin: ResponseBody): HashMap<String, String> {
            val map: HashMap<String, String> = hashMapOf()
            // OkHttp's string() reads the whole body at once, and it can be consumed only once.
            val jsonObject = JSONObject(origin.string())
            val keys = jsonObject.keys()

            keys.forEach { key -> run {
                val value = jsonObject.getString(key)
                map[key] = value
            }}

            return map
        }
    }
}
