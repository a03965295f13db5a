/*
 * Reply of the role lookup; role may be null, so callers must handle that.
 */
package kz.dorvovik.code_word.data.api.network.dto

import com.google.gson.annotations.SerializedName

class GetUserRoleResponse(
    @SerializedName("role")
    val role: String?
)
