/*
 * A non-instantiable holder whose empty companion object defines no navigation actions.
 */
package kz.dorvovik.topup.presentation.fragment

class CardFragmentDirections private constructor() {
    companion object
}
