/*
 * Response type for the account check; it declares no fields.
 */
package kz.dorvovik.contacts.api.network.dto

class CheckAccountResponse
