/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package kz.dorvovik.topup.presentation.widget.compose

class CardComposeItem
