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
     * Enum flags compare by name, so visaAlias is true only for VISA_ALIAS and saveStatus only for
     * ENABLE. A missing limit or bound falls back to 135000 max and 10 min. commission is null
     * when issuer or icon is absent.
     */
    fun toEntity(): VisaAliasTransfer =
        VisaAliasTransfer(
            id = id,
            logo = issuer?.name?.key,
            commission = issuer?.icon?.toString().takeIf { issuer?.icon != null },
            visaAlias = type.name == EnumVisaAliasType.VISA_ALIAS.name,
            saveStatus = saveStatus.name == EnumVisaSaveStatus.ENABLE.name,
            title = recipientName?.key,
            subTitle = recipient.key,
            maxAmount = limit?.maxAmount ?: BigDecimal(135000),
            minAmount = limit?.minAmount ?: BigDecimal.TEN
        )
}
