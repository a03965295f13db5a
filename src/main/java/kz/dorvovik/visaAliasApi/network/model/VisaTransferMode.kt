/*
 * Parcelable result of createTransfer in which every field is nullable, including transferId and
 * amount.
 */
package kz.dorvovik.visaAliasApi.network.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class VisaTransferMode(
    val mode: String?,
    val lifeTime: String?,
    val maxFail: Int?,
    val transferId: Long?,
    val amount: Double?,
    val amountFormatted: String?
) : Parcelable
