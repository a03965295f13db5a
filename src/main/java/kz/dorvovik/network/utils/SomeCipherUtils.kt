/*
 * Declares a class with no members or state.
 */
package kz.dorvovik.network.utils

class SomeCipherUtils
