/*
 * Holds no navigation actions, and its private constructor prevents creating instances.
 */
package kz.dorvovik.card.presentation.fragment.pin

class PinFinishFragmentDirections private constructor() {
    companion object
}
