/*
 * Declares an empty singleton object that holds no members.
 */
package kz.dorvovik.identification.presentation.profile

object IdentificationConstants
