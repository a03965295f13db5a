/*
 * Sealed set of states for the contact-read permission result and the account check outcome, with
 * a generic failure kept apart from a not-found failure.
 */
package kz.dorvovik.contacts.presentation.viewmodel.viewstate

import kz.dorvovik.contacts.api.network.dto.CheckAccountResponse
import kz.dorvovik.presentation.platform.BaseViewState

sealed class ContactsViewState : BaseViewState() {
    class ContactReadPermissionGranted : ContactsViewState()
    object ContactReadPermissionDenied : ContactsViewState()
    /**
     * Only the success state carries data: the check response and the phone number it concerns.
     */
    class CheckAccountSuccess(
        val response: CheckAccountResponse, val phoneNumber: String
    ) : ContactsViewState()

    object CheckAccountFailed : ContactsViewState()
    object CheckAccountFailedNotFound : ContactsViewState()
}
