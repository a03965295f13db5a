/*
 * Operation states, each holding its own name as status.
 */
package kz.dorvovik.requestToPay.domain.entity.enums

enum class OperationStatus(val status: String) {
    PROCESSING("PROCESSING"),
    SUCCESS("SUCCESS"),
    EXPIRED("EXPIRED");
}
