/*
 * A non-instantiable holder; its empty companion object declares no navigation actions.
 */
package kz.dorvovik.topup.presentation.fragment

class TopupMainFragmentDirections private constructor() {
  companion object
}
