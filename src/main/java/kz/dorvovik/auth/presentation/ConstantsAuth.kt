/*
 * Declares an internal class with no members, visible only within this module.
 */
package kz.dorvovik.auth.presentation

internal class ConstantsAuth
