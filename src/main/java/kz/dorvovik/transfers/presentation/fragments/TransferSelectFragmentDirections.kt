/*
 * Declares no navigation actions; the empty companion offers no factories.
 */
package kz.dorvovik.transfers.presentation.fragments

@kotlin.Suppress("UNCHECKED_CAST", "DEPRECATION", "RedundantVisibilityModifier")
public class TransferSelectFragmentDirections private constructor() {
  public companion object
}
