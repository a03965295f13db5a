/*
 * Holds no actions: its companion is empty and construction is private.
 */
package kz.dorvovik.transfers.presentation.fragments

class TransferFinishFragmentDirections private constructor() {
  public companion object {
  }
}
