/*
 * Card networks the save-card screen can show as a merchant icon.
 */
package kz.dorvovik.topup.presentation.viewmodel.viewstate

enum class MerchantType {
    VISA, MASTERCARD
}
