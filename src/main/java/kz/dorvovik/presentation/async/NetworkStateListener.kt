/*
 * Declares an interface that has no members, so implementers owe nothing.
 */
package kz.dorvovik.presentation.async

interface NetworkStateListener
