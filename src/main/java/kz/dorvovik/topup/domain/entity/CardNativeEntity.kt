package kz.dorvovik.topup.domain.entity

import java.math.BigDecimal

data class CardNativeEntity(
    val cardId: String? = null,
    val cardNumber: String?,
    val cardholderName: String? = null,
    val secureCode: BigDecimal,
    val expirationDate: String,
    val cardToken: String? = null,
    val saveCard: Boolean = false,
    val bankName: String = "",
    val cardNumberWithMask: String = "",
    val bankImg: String = "",
    var status:Boolean = false
)
