/*
 * Declares a class with no body, members or constructor parameters.
 */
package kz.dorvovik.card.presentation

class DialogUtil
