/*
 * Domain form of the user's email and its agreement flag, mirroring CurrentEmailDto.
 */
package kz.dorvovik.address.domain.entities

class CurrentEmail(
    val email: String,
    val emailAgreement: Boolean
)
