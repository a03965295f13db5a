/*
 * Nests two singleton objects inside ConstantsPin; neither declares any members.
 */
package kz.dorvovik.pin.presentation

class ConstantsPin {
    object FragmentValues

    object AddressValues
}
