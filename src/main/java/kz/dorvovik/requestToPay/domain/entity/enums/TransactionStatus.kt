/*
 * Per-payer transaction outcomes, each holding its own name as status.
 */
package kz.dorvovik.requestToPay.domain.entity.enums

enum class TransactionStatus(val status: String) {
    SUSPEND("SUSPEND"),
    PAID("PAID"),
    DECLINED("DECLINED"),
    ERROR("ERROR");
}
