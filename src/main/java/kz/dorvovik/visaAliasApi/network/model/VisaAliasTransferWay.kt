/*
 * Parcelable record of one way to send money to a phone, tagged with its EnumVisaAliasType.
 */
package kz.dorvovik.visaAliasApi.network.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import kz.dorvovik.visaAliasApi.EnumVisaAliasType

@Parcelize
class VisaAliasTransferWay(
    val type: EnumVisaAliasType,
    val recipientName: String? = null,
    val recipientPhoneNumber: String? = null,
    val destination: String? = null
) : Parcelable {
    /**
     * toString labels type as isVisaAlias and leaves out destination.
     */
    override fun toString(): String {
        return "VisaAliasTransferWay(isVisaAlias=$type, recipientName=$recipientName, recipientPhoneNumber=$recipientPhoneNumber)"
    }
}
