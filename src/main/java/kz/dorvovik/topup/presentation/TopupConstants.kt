/*
 * Declares TopupConstants with an empty nested FragmentValues class, and neither class holds any
 * members.
 */
package kz.dorvovik.topup.presentation

class TopupConstants {

    class FragmentValues {

    }
}
