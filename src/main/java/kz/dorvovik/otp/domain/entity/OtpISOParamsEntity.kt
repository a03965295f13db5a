/*
 * Declares an empty domain class with no fields or behaviour.
 */
package kz.dorvovik.otp.domain.entity

class OtpISOParamsEntity
