/*
 * Holds a card's alias state; pan is the only property that is never null.
 */
package kz.dorvovik.visaAliasApi.network.model

class VisaAliasAttach(
    val default: Boolean?,
    val existed: Boolean?,
    val status: String?,
    val userName: String?,
    val pan: String
) {
    override fun toString(): String {
        return "VisaAlias(default=$default, existed=$existed, status=$status, userName=$userName, pan='$pan')"
    }
}
