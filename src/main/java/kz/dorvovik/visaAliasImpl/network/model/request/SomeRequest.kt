/*
 * Wraps a card uid under the key cardUid, used as a transfer's source.
 */
package kz.dorvovik.visaAliasImpl.network.model.request

import com.google.gson.annotations.SerializedName

@JvmInline
internal value class SomeRequest(
    @SerializedName("cardUid")
    val carUid: String
)
