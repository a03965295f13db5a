/*
 * Holds no navigation actions; the private constructor and empty companion allow no instances.
 */
package kz.dorvovik.identification.presentation.faceliveness.fragment.facePhoto

class FacePhotoResultFragmentDirections private constructor() {
  companion object
}
