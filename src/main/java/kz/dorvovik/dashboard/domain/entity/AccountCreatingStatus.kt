/*
 * A closed set of three serializable singleton states for account creation: created, still
 * creating, or taking too long.
 */
package kz.dorvovik.dashboard.domain.entity

import java.io.Serializable

sealed class AccountCreatingStatus : Serializable {
    object Created : AccountCreatingStatus()
    object Creating : AccountCreatingStatus()
    object TooLong : AccountCreatingStatus()
}
