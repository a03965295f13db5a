/*
 * Body asking for an auth code; @field: puts the Gson name on the backing field.
 */
package kz.dorvovik.auth.data.api.network.dto.request

import com.google.gson.annotations.SerializedName

class AuthRequestBody(@field:SerializedName("account")
                      val account: String?)
