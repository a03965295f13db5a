/*
 * Selects the referral or inviter branch in the info and requirements interactors.
 */
package kz.dorvovik.referral.domain.interactors

enum class Params {
    REFERRAL, INVITER
}
