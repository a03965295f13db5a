/*
 * Empty class whose only member is an empty companion object.
 */
package kz.dorvovik.card.presentation.fragment

class CardFragmentDirections {
    companion object
}
