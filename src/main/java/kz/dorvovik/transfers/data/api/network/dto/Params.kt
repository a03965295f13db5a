/*
 * Gson-mapped pair of a lifeTime string and a maxFail count.
 */
package kz.dorvovik.transfers.data.api.network.dto

import com.google.gson.annotations.SerializedName

class Params(

    @SerializedName("lifeTime")
    val lifeTime: String,

    @SerializedName("maxFail")
    val maxFail: Int

)
