/*
 * Sealed set of three route types, one per screen, none holding data.
 */
package kz.dorvovik.requestToPay.presentation.navigation

sealed class NavRoute {

    class Main: NavRoute()

    class Create: NavRoute()

    class Contacts: NavRoute()
}
