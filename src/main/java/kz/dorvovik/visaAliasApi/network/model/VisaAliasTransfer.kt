/*
 * Parcelable result of a transfer check that carries the transfer id, recipient and bank details,
 * and amount limits.
 */
package kz.dorvovik.visaAliasApi.network.model

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties. maxAmount and minAmount have
 * no defaults and must be passed, even when null.
 */
@Parcelize
class VisaAliasTransfer(
    val transferID: BigDecimal,
    val bankName: String? = null,
    val urlIcon: String? = null,
    val isVisaAlias: Boolean = false,
    val isCanSave: Boolean = false,
    val recipientName: String? = null,
    val recipientPhoneNumber: String? = null,
    val maxAmount: BigDecimal?,
    val minAmount: BigDecimal?
) : Parcelable {
    /**
     * toString prints all nine properties, so a logged instance includes the recipient's name and
     * phone number.
     */
    override fun toString(): String {
        return "VisaAliasTransfer(transferID=$transferID, bankName=$bankName, urlIcon=$urlIcon, isVisaAlias=$isVisaAlias, isCanSave=$isCanSave, recipientName=$recipientName, recipientPhoneNumber=$recipientPhoneNumber, maxAmount=$maxAmount, minAmount=$minAmount)"
    }
}
