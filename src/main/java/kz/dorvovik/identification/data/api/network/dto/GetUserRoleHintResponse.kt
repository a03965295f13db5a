/*
 * A top-level JSON array of role hint items; the companion converts it to and from a JSON string,
 * creating a new Gson instance on each call.
 */
package kz.dorvovik.identification.data.api.network.dto

import com.google.gson.Gson

class GetUserRoleHintResponse: ArrayList<GetUserRoleHintItem>() {
    companion object {
        fun fromMessage(data: String): GetUserRoleHintResponse {
            return Gson().fromJson(data, GetUserRoleHintResponse::class.java)
        }

        fun toMessage(message: GetUserRoleHintResponse): String {
            return Gson().toJson(message)
        }
    }
}
