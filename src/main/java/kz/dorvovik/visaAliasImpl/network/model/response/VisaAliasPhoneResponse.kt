/*
 * Parses a recipient record with its id, issuer, alias type, limits and save status, then converts
 * it into VisaAliasTransfer, turning the two enums into booleans, the issuer into bank name and
 * icon text, and filling in amount limits.
 */
package kz.dorvovik.visaAliasImpl.network.model.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kz.dorvovik.common.impl.model.common.LocalizedMessage
import kz.dorvovik.visaAliasApi.EnumVisaAliasType
import kz.dorvovik.visaAliasApi.network.model.VisaAliasTransfer
import kz.dorvovik.visaAliasImpl.network.model.dto.IssuerDTO
import kz.dorvovik.visaAliasImpl.network.model.dto.LimitDTO
import kz.dorvovik.visaAliasImpl.network.model.enums.EnumVisaSaveStatus

internal class VisaAliasPhoneResponse(
    @SerializedName("id")
    val id: BigDecimal,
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
    @SerializedName("saveStatus")
    val saveStatus: EnumVisaSaveStatus,
) {
    /**
     * Localized fields are read by key here, not by messageOrKey. The flags compare enum names, so
     * isVisaAlias holds only for VISA_ALIAS and isCanSave only for ENABLE. Missing limits fall
     * back per field: a limit of maxAmount null and minAmount 50 yields max 135000 and min 50, and
     * no limit at all yields 135000 and 10.
     */
    fun toEntity(): VisaAliasTransfer =
        VisaAliasTransfer(
            transferID = id,
            bankName = issuer?.name?.key,
            urlIcon = issuer?.icon?.toString().takeIf { issuer?.icon != null },
            isVisaAlias = type.name == EnumVisaAliasType.VISA_ALIAS.name,
            isCanSave = saveStatus.name == EnumVisaSaveStatus.ENABLE.name,
            recipientName = recipientName?.key,
            recipientPhoneNumber = recipient.key,
            maxAmount = limit?.maxAmount ?: BigDecimal(135000),
            minAmount = limit?.minAmount ?: BigDecimal.TEN
        )
}
