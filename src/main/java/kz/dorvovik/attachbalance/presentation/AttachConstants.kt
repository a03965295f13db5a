/*
 * Empty holder class that nests an empty FragmentValues class.
 */
package kz.dorvovik.attachbalance.presentation

class AttachConstants {
    class FragmentValues
}
