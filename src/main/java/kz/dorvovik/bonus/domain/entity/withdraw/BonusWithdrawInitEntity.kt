/*
 * Data for starting a withdrawal: header, description, image, coefficient and two optional extra
 * texts.
 */
package kz.dorvovik.bonus.domain.entity.withdraw

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

import kz.dorvovik.bonus.domain.entity.MessageEntity

@Parcelize
class BonusWithdrawInitEntity(
    val header: MessageEntity,
    val description: MessageEntity,
    val imageUrl: String,
    val extraText: String?,
    val coefficient: BigDecimal,
    val extraInfo: String?
): Parcelable
