/*
 * Describes one transfer way parsed from JSON and flattens it into the API-level
 * VisaAliasTransferWay, reducing each localized field it copies to a plain string through
 * messageOrKey.
 */
package kz.dorvovik.visaAliasImpl.network.model.response

import com.google.gson.annotations.SerializedName
import kz.dorvovik.common.impl.model.common.LocalizedMessage
import kz.dorvovik.visaAliasApi.EnumVisaAliasType
import kz.dorvovik.visaAliasApi.network.model.VisaAliasTransferWay
import kz.dorvovik.visaAliasImpl.network.model.dto.IssuerDTO
import kz.dorvovik.visaAliasImpl.network.model.dto.LimitDTO

internal class TransferWay(
    @SerializedName("recipient")
    val recipient: LocalizedMessage,
    @SerializedName("recipientName")
    val recipientName: LocalizedMessage?,
    @SerializedName("issuer")
    val issuer: IssuerDTO?,
    @SerializedName("type")
    val type: EnumVisaAliasType,
    @SerializedName("limit")
    val limit: LimitDTO?,
    @SerializedName("priority")
    val priority: Int,
) {
    /**
     * recipient is declared non-null and is read directly, while recipientName and destination
     * become null when their source is missing; destination is taken from the issuer's
     * description, not its name.
     */
    fun toEntity(): VisaAliasTransferWay =
        VisaAliasTransferWay(
            type = type,
            recipientName = recipientName?.messageOrKey,
            recipientPhoneNumber = recipient.messageOrKey,
            destination = issuer?.description?.messageOrKey,
        )
}
