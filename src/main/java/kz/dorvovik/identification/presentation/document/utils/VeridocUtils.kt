/*
 * Declares a class whose only member is an empty companion object.
 */
package kz.dorvovik.identification.presentation.document.utils

class VeridocUtils {
    companion object
}
