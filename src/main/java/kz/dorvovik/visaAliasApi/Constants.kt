/*
 * Declares a class whose only member is an empty companion object.
 */
package kz.dorvovik.visaAliasApi

class Constants {
    companion object
}
