/*
 * Shared base for the inviter and referral info responses.
 */
package kz.dorvovik.referral.data.api.network.dto

abstract class InfoResponse {
    abstract val status: String
    abstract var panel: Panel?
}
