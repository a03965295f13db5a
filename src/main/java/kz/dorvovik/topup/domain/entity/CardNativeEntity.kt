/*
 * Card details as a data class; cardNumber, secureCode and expirationDate have no defaults, and
 * status is the only mutable field, so changing it changes equality.
 */
package kz.dorvovik.topup.domain.entity

data class CardNativeEntity(
    val cardId: String? = null,
    val cardNumber: String?,
    val cardholderName: String? = null,
    val secureCode: String,
    val expirationDate: String,
    val cardToken: String? = null,
    val saveCard: Boolean = false,
    val bankName: String = "",
    val cardNumberWithMask: String = "",
    val bankImg: String = "",
    var status:Boolean = false
)
