/*
 * Lists navigation destinations as singleton objects of a sealed class, each holding one fixed
 * route string.
 */
package kz.dorvovik.address.domain.navigation

sealed class AmlScreen(val route: String) {
    object AmlAppStartedScreen: AmlScreen("aml_app_started")
    object AddressThenWorkplace: AmlScreen("address_then_workplace")
    object AddressThenWorkplaceThenEmail: AmlScreen("address_then_workplace_then_email")
    object AddressThenEmail: AmlScreen("address_then_email")
    object WorkplaceThenEmail: AmlScreen("workplace_then_email")
    object AddressSelectState: AmlScreen("address_select_state")

    object AddressEditScreen: AmlScreen("address_edit")
    object WorkplaceEditScreen: AmlScreen("workplace_edit")
    object EmailEditScreen: AmlScreen("email_edit")

    /**
     * The empty companion object still lets extension members be declared on AmlScreen.Companion.
     */
    companion object
}
