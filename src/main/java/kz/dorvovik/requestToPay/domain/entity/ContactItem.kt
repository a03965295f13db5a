/*
 * Parcelable contact row for a money request: the person, their bank, the requested amount, and
 * chosen and visible flags. isVisible is the only var.
 */
package kz.dorvovik.requestToPay.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class ContactItem(
    val id: String,
    val fullName: String?,
    val nameInContact: String,
    val phoneNumber: String,
    val bankName: String?,
    val bankIcon: String?,
    val reqAmount: BigDecimal,
    val isChosen: Boolean,
    var isVisible: Boolean
) : Parcelable
