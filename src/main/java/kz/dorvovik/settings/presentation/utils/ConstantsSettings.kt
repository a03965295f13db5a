/*
 * Declares an empty class with no members or behavior.
 */
package kz.dorvovik.settings.presentation.utils

class ConstantsSettings
