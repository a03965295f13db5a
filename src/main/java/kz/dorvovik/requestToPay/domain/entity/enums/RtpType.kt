/*
 * Two directions of a request-to-pay: asking for money or sending it.
 */
package kz.dorvovik.requestToPay.domain.entity.enums

enum class RtpType {
    ASK_MONEY,
    SEND_MONEY
}
