/*
 * Lists the two values that VisaAliasTransferWay.type can take.
 */
package kz.dorvovik.visaAliasApi

enum class EnumVisaAliasType {
    SIMPLY,
    VISA_ALIAS
}
