/*
 * Decodes JWT parts to text. decodePayload splits the token on dots, logs the decoded header and
 * returns the decoded payload; hasRole parses that payload as JSON to look for a role.
 */
package kz.dorvovik.presentation.utils

import android.util.Base64
import org.json.JSONObject
import timber.log.Timber
import java.nio.charset.Charset

object JWTUtils {

    fun decodePayload(token: String): String? {
        // Any failure, such as a token without a second part or invalid base64, is logged and
        // returns null.
        try {
            val parts: List<String> = token.split("\\.".toRegex())
            /*
            * For Log only
            * */
            Timber.d("Header: ${decodeBase64Url(parts[0])}")
            return decodeBase64Url(parts[1])
        } catch (e: Exception) {
            Timber.e(e)
        }
        return null
    }

    fun decodeBase64Url(encoded: String): String {
        // URL_SAFE decodes the base64url alphabet that JWT parts use; the resulting bytes are read
        // as UTF-8.
        val decodedBytes: ByteArray =
            Base64.decode(
                encoded,
                Base64.URL_SAFE
            )
        val charset = Charset.forName("UTF-8")
        val result = String(decodedBytes, charset)
        /*
        * For Log only
        * */
        Timber.d("JSON: $result")
        return result
    }

    fun hasRole(token: String, role: String): Boolean {
        try {
            // Expects payload JSON with realm_access.roles as an array of strings; a null payload,
            // a missing key or any other exception returns false.
            val roleList = JSONObject(decodePayload(token)!!).getJSONObject("realm_access").getJSONArray("roles")
            for (arrayIndex in 0..roleList.length()) {
                Timber.d("Role: ${roleList.getString(arrayIndex)}")
                if (roleList.getString(arrayIndex) == role) {
                    return true
                }
            }
        } catch (exp: Exception) {
        }

        return false
    }
}
